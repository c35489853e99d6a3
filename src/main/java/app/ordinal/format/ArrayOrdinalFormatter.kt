package app.ordinal.format

import java.util.Locale

/**
 * Formatter which uses an array of string suffixes.
 * Indexes 1 to 4 hold the suffixes of those numbers.
 * Index 0 is the suffix for all other numbers.
 */
class ArrayOrdinalFormatter internal constructor() : OrdinalFormatter {
    private val suffixes = arrayOf("è", "r", "n", "r", "t")

    override fun format(number: Int): String {
        // Only 1 to 4 index their own suffix. Everything else, including 0 and negatives, uses
        // index 0.
        return if (number == 1 || number == 2 || number == 3 || number == 4) String.format(
            Locale.getDefault(), "%d%s", number, suffixes[number]
        ) else String.format(
            Locale.getDefault(), "%d%s", number, suffixes[0]
        )
    }

    companion object
}
