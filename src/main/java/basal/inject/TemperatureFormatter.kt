/*
 * Formats a basal temperature given in Celsius, converting it to Fahrenheit when the metric flag
 * is false, with one or two decimals chosen per value. formatNumber returns only the number, while
 * formatForDisplay puts it into the matching unit string resource.
 */
package basal.inject

import android.content.Context
import com.gartavio.womancalendar.R
import app.util.celsiusToFahrenheit
import java.util.Locale

object TemperatureFormatter {

    // Uses one decimal place when the second decimal of the rounded value is zero.
    private fun pickPattern(number: Float): String {
        val n: Float = Math.floor(number.toDouble()).toFloat()
        val x = String.format(Locale.getDefault(),"%.2f", number)
        val y = n.toInt().toString()
        // Skipping the integer digits and the locale's decimal separator leaves the two decimals;
        // for example 36.6 gives "36.60", the last digit is '0', so "%.1f" yields "36.6".
        val lastDigit: Char = x.substring(y.length + 1).last()
        return if (lastDigit != '0') {
            "%.2f"
        } else "%.1f"
    }

    fun formatNumber(number: Float, isMetricSystem: Boolean): String {
        val value = if(isMetricSystem) number else number.celsiusToFahrenheit()
        return String.format(Locale.getDefault(), pickPattern(value), value)
    }

    fun formatForDisplay(context: Context, number: Float, isMetricSystem: Boolean): String {
        val unit = if (isMetricSystem) R.string.basal_temperature_in_c else R.string.basal_temperature_in_f
        val value = if(isMetricSystem) number else number.celsiusToFahrenheit()
        return context.getString(unit, String.format(Locale.getDefault(), pickPattern(value), value))
    }
}
