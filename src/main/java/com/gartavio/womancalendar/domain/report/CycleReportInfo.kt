package com.gartavio.womancalendar.domain.report

import cycle.report.CycleReportInfo as CycleSummary

/**
 * The summary section of the health report, from the tree's cycle summary (PeriodSummaryUseCase).
 */
class CycleReportInfo(summary: CycleSummary) {

    /**
     * The longest reported cycle: every chart is drawn to this length, as the built report draws
     * them to maxCycleLength.
     */
    @JvmField
    val cycleLength: Int = summary.maxCycleLength

    /**
     * The span of the reported cycles and their average cycle length.
     */
    @JvmField
    val cycleStats: CycleSummary = summary

    /**
     * The average period length.
     */
    @JvmField
    val periodStats: Int = summary.periodLength

    /**
     * The tree's report computes no ovulation statistics: always null.
     */
    @JvmField
    val ovulationStats: Any? = null

    /**
     * The tree's report computes no basal temperature statistics: always null.
     */
    @JvmField
    val temperatureStats: Any? = null
}
