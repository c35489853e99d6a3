/*
 * Formats temperatures stored in Celsius for display, converting to Fahrenheit when the metric
 * flag is off and choosing one or two decimals from the converted value.
 */
package ui.basaltemp

import android.content.Context
import com.gartavio.womancalendar.R
import app.util.celsiusToFahrenheit
import java.util.Locale
import kotlin.math.floor

object TemperatureFormatter {
    private fun formatPattern(number: Float): String {
        // Takes the two digits after the separator: 36.6 formats as "36.60", and dropping the
        // length of "36" plus one leaves "60".
        val buildNumber = String.format(Locale.getDefault(), "%.2f", number)
            .substring(floor(number).toInt().toString().length + 1)
        // A trailing zero drops to one decimal, so 36.60 shows as 36.6 while 36.65 keeps both
        // digits.
        return if (buildNumber.last() != '0') "%.2f" else "%.1f"
    }

    fun formatNumber(number: Float, isMetricSystem: Boolean): String {
        val temp = when (isMetricSystem) {
            true -> number
            else -> number.celsiusToFahrenheit()
        }
        val pattern = formatPattern(temp)

        return String.format(Locale.getDefault(), pattern, temp)
    }

    fun formatTemperature(context: Context, number: Float, isMetricSystem: Boolean): String {
        val stringRes = when (isMetricSystem) {
            true -> R.string.basal_temperature_in_c
            else -> R.string.basal_temperature_in_f
        }
        val temp = when (isMetricSystem) {
            true -> number
            else -> number.celsiusToFahrenheit()
        }
        val pattern = formatPattern(temp)

        return context.getString(
            stringRes,
            String.format(Locale.getDefault(), pattern, temp)
        )
    }
}
