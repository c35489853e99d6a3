/*
 * Closed hierarchy of product offers; its only subtype is a trial carrying its price.
 */
package app.billing3

import java.math.BigDecimal

sealed class ProductOffer(
    private val type: String,
    private val price: BigDecimal
) {
    data class TrialOffer(
        val price: BigDecimal
    ) : ProductOffer("trial", price)
}
