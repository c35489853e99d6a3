/*
 * Puts the word "ya" and a space before the number, so 5 gives "ya 5".
 */
package app.ordinal.format

import java.util.Locale

class PrefixYaOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%s %d", "ya", number
    )

    companion object
}
