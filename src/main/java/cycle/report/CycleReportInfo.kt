package cycle.report

import org.threeten.bp.LocalDate

/**
 * Summary of the reported cycles: the span they cover, the average cycle and period lengths and
 * the longest cycle.
 */
data class CycleReportInfo(
    val intervalStart: LocalDate,
    val intervalEnd: LocalDate,
    val cycleLength: Int,
    val periodLength: Int,
    val maxCycleLength: Int
)
