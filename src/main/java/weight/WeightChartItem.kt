/*
 * Weight chart data for one cycle span: dates, length, average and dated values kept in insertion
 * order.
 */
package weight

import app.cycle3.CycleInfo
import java.util.LinkedHashMap
import org.threeten.bp.LocalDate

data class WeightChartItem(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val cycleLength: Int,
    val cycleInfo: CycleInfo?,
    val avgWeightValue: Float,
    val weightMap: LinkedHashMap<LocalDate, Float>
)
