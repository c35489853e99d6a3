/*
 * Picks one of four suffixes from the last digit and appends it, so 6 gives "6-cı" and 3 gives
 * "3-cü".
 */
package app.ordinal.format

import java.util.Locale

class VowelHarmonyOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String {
        // Kotlin's remainder keeps the sign, so negative numbers fall through to "-cu"; 10 also
        // gets "-cu", since only zero itself takes "-cı".
        val lastDigit = number % 10
        val format = when {
            // Last digit 1, 2, 5, 7 or 8
            lastDigit == 1 || lastDigit == 2 || lastDigit == 5 ||
                    lastDigit == 7 || lastDigit == 8 -> "-ci"

            // Zero or last digit 6
            number == 0 || lastDigit == 6 -> "-cı"

            // Last digit 3 or 4
            lastDigit == 3 || lastDigit == 4 -> "-cü"

            // All other numbers
            else -> "-cu"
        }
        return String.format(Locale.getDefault(), "%d%s", number, format)
    }

    companion object
}
