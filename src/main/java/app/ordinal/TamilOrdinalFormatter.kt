/*
 * Appends one fixed suffix to every number, whatever its value.
 */
package app.ordinal

import java.util.Locale

class TamilOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number, "வது")

    companion object
}
