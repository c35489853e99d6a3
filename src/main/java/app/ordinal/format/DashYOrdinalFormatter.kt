/*
 * Appends the fixed suffix "-й" to the number, written in the default locale.
 */
package app.ordinal.format

import java.util.Locale

class DashYOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, "-й"
    )

    companion object
}
