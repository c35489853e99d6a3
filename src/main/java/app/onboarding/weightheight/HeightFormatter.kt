/*
 * Turns a height number into editable centimetre or feet-and-inch values, and builds locale-aware
 * height strings and unit labels with ICU MeasureFormat in SHORT width. Imperial numbers are
 * treated as total inches and split by inchesToFeetAndInches. Unit labels come from formatting a
 * quantity of 1 and stripping digits and whitespace. HeightValue carries the split result to the
 * screen, which fills one or two fields from it.
 */
package app.onboarding.weightheight

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlin.math.min
import kotlin.math.round
import app.util.inchesToFeetAndInches

object HeightFormatter {
    /**
     * Caps the rounded inches so the inch part never reaches a full foot.
     */
    private const val MAX_INCHES = 11

    /**
     * value is centimetres for Cm and whole feet for FtIn.
     */
    sealed class HeightValue(open val value: Int) {
        data class Cm(override val value: Int) : HeightValue(value)

        data class FtIn(
            override val value: Int,
            val inches: Int
        ) : HeightValue(value)
    }

    // Strips digits and whitespace so only the unit label remains
    private fun extractUnitLabel(text: String): String =
        text.replace("[0-9\\s]+".toRegex(), "").trim()

    private fun toFeetInches(value: Double): HeightValue {
        val (feet, inches) = value.inchesToFeetAndInches()
        // Feet are truncated, and inches are rounded and then capped. For example, 11.6 rounds to
        // 12 and is clamped to 11 rather than rolling into the next foot.
        return HeightValue.FtIn(value = feet.toInt(), inches = min(round(inches).toInt(), MAX_INCHES))
    }

    /**
     * Truncates toward zero, so 172.9 becomes 172.
     */
    private fun toCentimeters(value: Double): HeightValue = HeightValue.Cm(value.toInt())

    fun toHeightValue(number: Double, isMetricSystem: Boolean): HeightValue =
        if (isMetricSystem) toCentimeters(number) else toFeetInches(number)

    fun formatHeight(number: Double, isMetricSystem: Boolean): String =
        if (isMetricSystem) {
            val format = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            format.format(Measure(number, MeasureUnit.CENTIMETER))
        } else {
            val (feet, inches) = number.inchesToFeetAndInches()
            val feetString = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                .format(Measure(feet, MeasureUnit.FOOT))
            // A zero or negative inch part is dropped, leaving only the feet string.
            if (inches > 0) {
                val inchString =
                    MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(inches, MeasureUnit.INCH))
                "$feetString $inchString"
            } else {
                feetString
            }
        }

    /**
     * For example, "1 cm" becomes "cm"; the label follows the default locale.
     */
    fun getCentimeterUnit(): String {
        val cmText = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            .format(Measure(1, MeasureUnit.CENTIMETER))
        return extractUnitLabel(cmText)
    }

    fun getFootUnit(): String {
        val footText = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            .format(Measure(1, MeasureUnit.FOOT))
        return extractUnitLabel(footText)
    }

    fun getInchUnit(): String {
        val inText = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            .format(Measure(1, MeasureUnit.INCH))
        return extractUnitLabel(inText)
    }

    /**
     * Uses the default locale, so the digits match that locale's number formatting.
     */
    fun formatInt(number: Int): String = String.format(Locale.getDefault(), "%d", number)
}
