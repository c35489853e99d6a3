/*
 * Appends the fixed Tamil suffix "வது" to the number, written in the default locale.
 */
package app.ordinal.format

import java.util.Locale

class TamilOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, "வது"
    )

    companion object
}
