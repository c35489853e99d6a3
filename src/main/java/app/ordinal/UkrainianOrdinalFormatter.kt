/*
 * Appends one of two hyphenated endings: numbers ending in 3 get the first, except those ending in
 * 13, so 3 and 23 differ from 13.
 */
package app.ordinal

import java.util.Locale

class UkrainianOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number,
            if (number % 10 == 3 && number % 100 != 13) "-\u0456\u0439" else "-\u0438\u0439")

    companion object
}
