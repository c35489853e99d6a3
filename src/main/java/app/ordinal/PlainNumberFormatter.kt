/*
 * Returns the number with no ordinal marker, grouped by the default locale that was current when
 * the companion first loaded.
 */
package app.ordinal

import java.text.NumberFormat

class PlainNumberFormatter : OrdinalFormatter {

    companion object {
        private val numberFormat = NumberFormat.getInstance()
    }

    override fun format(number: Int): String = numberFormat.format(number.toLong())

}
