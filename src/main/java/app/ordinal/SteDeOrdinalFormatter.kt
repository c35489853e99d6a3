/*
 * Appends "ste" only for 1 and "de" otherwise, giving "1ste", "2de" and "0de".
 */
package app.ordinal

import java.util.Locale

class SteDeOrdinalFormatter : OrdinalFormatter {
    override fun format(number: Int): String =
        String.format(Locale.getDefault(), "%d%s", number, if(number == 1) "ste" else "de")

    companion object
}
