package priceformat

import analytics.events.LogEvent
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Works on a store's formatted price ("$59.99", "59,99 €"): reads its amount and writes another
 * amount in its place, keeping the currency sign and decimal separator.
 */
object PriceFormatter {

    private val amountPattern = Regex("\\d+(?:[.,\\s\\u00A0]\\d+)*")

    /**
     * The formatted price's amount divided by divisor, e.g. a yearly price per month.
     */
    fun format(formattedPrice: String, divisor: String): BigDecimal =
        parse(formattedPrice).divide(BigDecimal(divisor), 2, RoundingMode.HALF_UP)

    /**
     * formattedPrice with its amount replaced by amount. When the amount can't be found the
     * price is returned as it is and log gets the failure.
     */
    fun format(formattedPrice: String, amount: BigDecimal, log: (LogEvent) -> Unit): String {
        val match = amountPattern.find(formattedPrice)
        if (match == null) {
            log(LogEvent(PriceFormatter::class.java.name, IllegalArgumentException("No amount in $formattedPrice")))
            return formattedPrice
        }
        val separator = if (match.value.contains(',') && !match.value.contains('.')) "," else "."
        val text = amount.setScale(2, RoundingMode.HALF_UP).toPlainString().replace(".", separator)
        return formattedPrice.replaceRange(match.range, text)
    }

    private fun parse(formattedPrice: String): BigDecimal {
        val digits = amountPattern.find(formattedPrice)?.value
            ?: throw IllegalArgumentException("No amount in $formattedPrice")
        val plain = digits.replace(Regex("[\\s\\u00A0]"), "")
        val lastSeparator = maxOf(plain.lastIndexOf('.'), plain.lastIndexOf(','))
        // The last separator followed by two digits is the decimal one; others group thousands.
        val normalized = if (lastSeparator >= 0 && plain.length - lastSeparator - 1 == 2) {
            plain.substring(0, lastSeparator).replace(Regex("[.,]"), "") + "." + plain.substring(lastSeparator + 1)
        } else {
            plain.replace(Regex("[.,]"), "")
        }
        return BigDecimal(normalized)
    }
}
