/*
 * One cycle's span, length and optional cycle info for a basal temperature chart, with the average
 * and the readings per date in insertion order.
 */
package app.deeplinks

import app.cycle3.CycleInfo
import org.threeten.bp.LocalDate

data class BasalTemperatureChartItem(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val cycleLength: Int,
    val cycleInfo: CycleInfo?,
    val avgTemperatureValue: Float,
    val temperatureMap: LinkedHashMap<LocalDate, Float>
)
