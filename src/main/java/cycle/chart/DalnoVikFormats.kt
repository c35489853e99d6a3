/*
 * Holds one NumberFormat for the default locale, shared by chart code.
 */
package cycle.chart

import java.text.NumberFormat

internal object DalnoVikFormats {
    val numberFormat: NumberFormat = NumberFormat.getInstance()
}
