/*
 * Appends one fixed suffix to every number, whatever its value.
 */
package app.ordinal

import java.util.Locale

class TeluguOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number, "వ")

    companion object
}
