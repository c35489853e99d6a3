/*
 * Holds one cycle's weight chart data: the date range, the cycle, an average and the weight for
 * each date.
 */
package app.payments

import app.cycle3.CycleInfo
import org.threeten.bp.LocalDate

data class WeightChartItem(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val cycleLength: Int,
        val cycleInfo: CycleInfo?,
        val avgWeightValue: Float,
        val weightMap: LinkedHashMap<LocalDate, Float>)
