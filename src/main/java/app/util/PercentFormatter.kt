/*
 * Formats whole-number percentages in the default locale's percent style.
 */
package app.util

import java.text.NumberFormat

object PercentFormatter {

    private val percentFormat = NumberFormat.getPercentInstance()

    fun format(value: Int): String {
        // Divides by 100 because the percent format multiplies by 100, so 45 becomes 0.45 and is
        // shown as 45%.
        val formatted = percentFormat.format(value / 100f)
        // Strips any whitespace the locale places around the percent sign.
        return Regex("\\s+").replace(formatted, "")
    }
}
