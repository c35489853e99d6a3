/*
 * Reduces the given tag periods to one CycleReportInfo holding their date span, the rounded
 * average cycle and period lengths, and the longest cycle.
 */
package app.report

import app.cycle3.TagPeriods
import cycle.report.CycleReportInfo
import usecase.CoroutineUseCase

class PeriodSummaryUseCase : CoroutineUseCase<List<TagPeriods>, CycleReportInfo>() {
    override suspend fun buildUseCase(param: List<TagPeriods>): CycleReportInfo {
        val infos = param.map { it.cycleInfo }
        // Throws on empty input, since the averages divide by the count and first and last need an
        // element.
        if (infos.isEmpty()) {
            throw NoSuchElementException()
        }

        var cycleLengthSum = 0
        var periodLengthSum = 0
        var maxCycleLength = 0
        infos.forEach {
            cycleLengthSum += it.cycleLength
            periodLengthSum += it.periodLength
            maxCycleLength = Math.max(maxCycleLength, it.cycleLength)
        }

        // The start comes from the last entry and the end from the first entry's start plus its
        // length minus one; averages round half up, e.g. cycles 28 and 31 give 29.5, reported as
        // 30.
        return CycleReportInfo(
            infos.last().cycleEntity.periodStart,
            infos.first().cycleEntity.periodStart.plusDays(infos.first().cycleLength - 1L),
            Math.round(cycleLengthSum.toFloat() / infos.size),
            Math.round(periodLengthSum.toFloat() / infos.size),
            maxCycleLength
        )
    }

}
