/*
 * Appends the same hyphenated Cyrillic suffix to every number, whatever its value.
 */
package app.ordinal

import java.util.Locale

class SuffixYOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number, "-й")

    companion object
}
