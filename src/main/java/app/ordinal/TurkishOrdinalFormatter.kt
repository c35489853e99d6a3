/*
 * Chooses one of four hyphenated suffixes from the number's last decimal digit and appends it.
 */
package app.ordinal

import java.util.Locale

class TurkishOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String {
        // A negative number gives a negative remainder and falls through to "-cu". Zero gets
        // "-cı", while 9, 10 and 20 get "-cu".
        val lastDigit = number % 10
        val suffix = when {
            lastDigit == 1
                    || lastDigit == 2
                    || lastDigit == 5
                    || lastDigit == 7
                    || lastDigit == 8 -> "-ci"
            number == 0 || lastDigit == 6 -> "-cı"
            (lastDigit == 3 || lastDigit == 4) -> "-cü"
            else -> "-cu"
        }
        return String.format(Locale.getDefault(), "%d%s", number, suffix)
    }

    companion object
}
