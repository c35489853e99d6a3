/*
 * Formats weights and BMI as display strings in the default locale, converting kilograms to pounds
 * with kgToPounds whenever the metric flag is false. Whole values print with no decimals and all
 * others with one decimal. The unit variants put the number into a kg or lb string resource.
 */
package app.weight.format

import android.content.Context
import app.util.kgToPounds
import com.gartavio.womancalendar.R
import java.util.Locale

object WeightFormatter {

    /**
     * Returns a format pattern, not a number. Positive input gets a "+" prefix, negative input
     * gets "-" from formatting itself, and zero gets no sign; 1.5 gives "+%.1f", which formats to
     * "+1.5".
     */
    private fun formatWithSign(number: Float): String {
        return (if (number > 0) "+" else "") + getFormatPattern(number)
    }

    private fun getFormatPattern(number: Float): String {
        // Picks the pattern from the fractional part: 72.0 gives "%.0f", which formats to "72",
        // and 72.46 gives "%.1f", which formats to "72.5".
        return if (number - number.toInt() == 0f) "%.0f" else "%.1f"
    }

    fun formatBmi(bmi: Double): String {
        return getFormatPattern(bmi.toFloat()).format(Locale.getDefault(), bmi.toFloat())
    }

    fun formatWeight(number: Float, isMetricSystem: Boolean): String {
        val convertedWeight = if (isMetricSystem) number else number.kgToPounds()
        return getFormatPattern(convertedWeight).format(Locale.getDefault(), convertedWeight)
    }

    fun formatNullableWeightWithUnit(
        context: Context,
        number: Float?,
        isMetricSystem: Boolean
    ): String? {
        // A null weight returns null. The conversion runs before the pattern is chosen, so the
        // whole-number check applies to the pounds value.
        return number
            ?.let { if (!isMetricSystem) it.kgToPounds() else it }
            ?.let {
                val units = if (isMetricSystem) R.string.weight_in_kg else R.string.weight_in_lb
                context.getString(
                    units,
                    formatWithSign(it).format(Locale.getDefault(), it)
                )
            }
    }

    fun formatWeightWithUnit(
        context: Context,
        number: Float,
        isMetricSystem: Boolean
    ): String {
        val units = if (isMetricSystem) R.string.weight_in_kg else R.string.weight_in_lb
        val convertedNumber = if (isMetricSystem) number else number.kgToPounds()
        return context.getString(
            units,
            getFormatPattern(convertedNumber).format(Locale.getDefault(), convertedNumber)
        )
    }
}
