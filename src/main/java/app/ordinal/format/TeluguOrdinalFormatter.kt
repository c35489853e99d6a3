/*
 * Appends the fixed Telugu suffix "వ" to the number, written in the default locale.
 */
package app.ordinal.format

import java.util.Locale

class TeluguOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, "వ"
    )

    companion object
}
