/*
 * Appends one fixed hyphenated suffix to every integer, zero and negatives included.
 */
package app.ordinal

import java.util.Locale

class ChuvashOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number, "-чи")

    companion object
}
