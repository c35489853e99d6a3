/*
 * Holds a working amount taken from a store price, scales it in place through chained calls and
 * formats it as currency for a locale. divideBy and multiplyBy use the two-decimal price math
 * extensions. normalize divides by the number of target units in a billing period at its own
 * scale. Each call overwrites the shared amount and returns the same instance, so one normalizer
 * serves one chain.
 */
package app.paywall3

import app.billing.product.BillingPeriod
import app.billing.product.PriceDetails
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceNormalizer private constructor(
    private val priceDetails: PriceDetails,
    private val locale: Locale
) {

    /**
     * Every scaling step overwrites this value, and format2 formats whatever it currently holds.
     */
    private var amount: BigDecimal = priceDetails.price

    companion object Factory {

        fun create(priceDetails: PriceDetails, locale: Locale = Locale.getDefault()): PriceNormalizer {
            return PriceNormalizer(priceDetails, locale)
        }
    }

    private fun formatCurrency(price: BigDecimal, currencyCode: String, locale: Locale): String {
        val currencyFormatter = NumberFormat.getCurrencyInstance(locale)
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency.
        currencyFormatter.setCurrency(Currency.getInstance(currencyCode))
        return currencyFormatter.format(price)
    }

    fun format2(): String {
        return formatCurrency(amount, getCurrencyCode(), locale)
    }

    private fun getCurrencyCode(): String {
        return priceDetails.currencyCode
    }

    fun divideBy(divisor: Double): PriceNormalizer {
        require(divisor > 0) { "divisor must be > 0" }
        amount = amount.divide(divisor)
        return this
    }

    fun multiplyBy(multiplier: Double): PriceNormalizer {
        require(multiplier > 0) { "multiplier must be > 0" }
        amount = amount.multiply(multiplier)
        return this
    }

    fun normalize(period: BillingPeriod, target: BillingPeriod.PeriodUnit, scale: Int = 2): PriceNormalizer {
        val divisor = periodDivisor(period, target)
        require(divisor > 0) { "Cannot normalize price: divisor=$divisor for period=${period.iso8601}, target=$target" }
        // Unlike divideBy, this keeps trailing zeros, so 60 over a period of 12 months gives 5.00.
        amount = amount.divide(divisor.toBigDecimal(), scale, RoundingMode.HALF_UP)
        return this
    }

    private fun periodDivisor(period: BillingPeriod, target: BillingPeriod.PeriodUnit): Double {
        return when (target) {
            BillingPeriod.PeriodUnit.DAY -> period.toDays()
            BillingPeriod.PeriodUnit.WEEK -> period.toWeeks()
            BillingPeriod.PeriodUnit.MONTH -> period.toMonths()
            BillingPeriod.PeriodUnit.YEAR -> period.toYears()
            // UNKNOWN gives 0.0, which normalize rejects through its require.
            BillingPeriod.PeriodUnit.UNKNOWN -> 0.0
        }
    }
}
