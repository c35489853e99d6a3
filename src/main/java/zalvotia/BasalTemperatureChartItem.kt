/*
 * Immutable holder for one date span: its cycle length and info, an average temperature, and
 * per-date readings in a LinkedHashMap that keeps insertion order and allows null values.
 */
package zalvotia

import app.cycle3.CycleInfo
import java.util.LinkedHashMap
import org.threeten.bp.LocalDate

data class BasalTemperatureChartItem(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val cycleLength: Int,
    val cycleInfo: CycleInfo?,
    val avgTemperatureValue: Float,
    val temperatureMap: LinkedHashMap<LocalDate, Float?>,
)
