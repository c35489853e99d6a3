/*
 * Appends the fixed suffix "-чи" to the number, written in the default locale.
 */
package app.ordinal.format

import java.util.Locale

class ChiOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, "-чи"
    )

    companion object
}
