/*
 * Keeps one default-locale NumberFormat, created on first access and shared by every chart.
 */
package statistics.cycle.chart

import java.text.NumberFormat

object NumberFormatHolder {

    private val FORMAT = NumberFormat.getInstance()

    fun getFormat() = FORMAT
}
