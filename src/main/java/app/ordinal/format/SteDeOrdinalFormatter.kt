/*
 * Appends "ste" to 1 and "de" to every other number, so 1ste, 2de.
 */
package app.ordinal.format

import java.util.Locale

class SteDeOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, if (number == 1) "ste" else "de"
    )

    companion object
}
