package paywall.assistant

/**
 * The two products a paywall shows side by side; the primary one is selected first.
 */
data class GenericProductList(
    val primaryProduct: Product,
    val secondaryProduct: Product,
)
