/*
 * Screen state; isError starts false and changes only on apply results.
 */
package settings.promocode

data class PromoCodeState(
    val isError: Boolean = false,
)
