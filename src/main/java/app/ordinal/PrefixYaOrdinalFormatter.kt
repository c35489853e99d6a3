/*
 * Puts a fixed word and a space before the number, so 5 becomes "ya 5".
 */
package app.ordinal

import java.util.Locale

class PrefixYaOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%s %d", "ya", number)

    companion object
}
