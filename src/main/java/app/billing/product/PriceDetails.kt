/*
 * Immutable price value; data-class equality compares all four fields, including BigDecimal scale.
 */
package app.billing.product

import java.math.BigDecimal

data class PriceDetails(
    val formattedPrice: String,
    val price: BigDecimal,
    val currencyCode: String,
    val amountMicros: Long,
)
