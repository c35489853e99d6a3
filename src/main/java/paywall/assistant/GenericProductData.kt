/*
 * Pairs two product items, labelled upper and lower.
 */
package paywall.assistant

data class GenericProductData(
    val upperProductItem: ProductItem,
    val lowerProductItem: ProductItem,
)
