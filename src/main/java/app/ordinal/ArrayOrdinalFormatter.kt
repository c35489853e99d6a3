/*
 * Appends a suffix from a fixed five-entry table.
 */
package app.ordinal

import java.util.Locale

class ArrayOrdinalFormatter : OrdinalFormatter {

    private val suffixes = arrayOf("è", "r", "n", "r", "t")

    /**
     * 1 to 4 pick their own entry and every other number, including 0 and negatives, picks entry
     * 0, so 7 gives "7è".
     */
    override fun format(number: Int): String = if (number !in 1..4)
        String.format(Locale.getDefault(), "%d%s", number, suffixes[0])
    else
        String.format(Locale.getDefault(), "%d%s", number, suffixes[number])

    companion object

}
