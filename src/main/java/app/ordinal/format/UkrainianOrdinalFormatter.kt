/*
 * Appends "-ій" when the number ends in 3 but not 13, else "-ий": 23-ій, 113-ий.
 */
package app.ordinal.format

import java.util.Locale

class UkrainianOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = String.format(
        Locale.getDefault(), "%d%s", number, if (number % 10 == 3 && number % 100 != 13) "-ій" else "-ий"
    )

    companion object
}
