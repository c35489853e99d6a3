/*
 * Returns the number with no suffix, grouped by one NumberFormat shared by every instance.
 */
package app.ordinal.format

import java.text.NumberFormat

class PlainOrdinalFormatter : OrdinalFormatter {

    override fun format(number: Int): String = numberFormat.format(number.toLong())

    companion object {
        private val numberFormat = NumberFormat.getInstance()
    }

}
