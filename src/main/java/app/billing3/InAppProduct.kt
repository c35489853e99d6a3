/*
 * Immutable product record with display text, exact price, currency code and any attached offers,
 * which default to none.
 */
package app.billing3

import java.math.BigDecimal

data class InAppProduct(
    @JvmField val id: String,
    val formattedPrice: String,
    @JvmField val price: BigDecimal,
    @JvmField val currency: String,
    val title: String,
    val subtitle: String,
    val offers: List<ProductOffer> = emptyList()
)
