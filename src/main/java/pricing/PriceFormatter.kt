package pricing

import app.analytics.event.LogEvent
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

/**
 * Formats a price in its currency for the default locale. An unknown currency code is reported
 * through onError, and the plain amount followed by the code is shown instead.
 */
object PriceFormatter {

    fun format(currencyCode: String, price: BigDecimal, onError: (LogEvent) -> Unit): String {
        return try {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currencyCode)
            formatter.format(price)
        } catch (e: IllegalArgumentException) {
            onError(LogEvent(PriceFormatter::class.java.name, e))
            "${price.toPlainString()} $currencyCode"
        }
    }
}
