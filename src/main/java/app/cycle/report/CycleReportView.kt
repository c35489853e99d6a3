/*
 * Declares what a cycle report screen offers: a summary of average cycle and period lengths over a
 * date interval, charts scaled to a maximum cycle length, orientation, reset and refresh handling,
 * and export of the report.
 */
package app.cycle.report

import app.analytics2.Tag
import app.cycle3.TagPeriods
import cycle.report.TagsReportInfo
import org.threeten.bp.LocalDate
import java.io.FileOutputStream
import java.io.IOException

interface CycleReportView {
    fun showSummary(
        intervalStart: LocalDate,
        intervalEnd: LocalDate,
        reportDate: LocalDate,
        avgCycleLength: Int,
        avgPeriodLength: Int
    )

    fun clearCharts()
    fun showDalnoVik(
        dalnoVikInfo: TagPeriods,
        maxCycleLength: Int
    )

    fun showIntervalReport(
        dateStart: LocalDate,
        dateEnd: LocalDate,
        tagsReportInfos: List<TagsReportInfo>,
        maxCycleLength: Int
    )

    fun showTagsReport(tagsReportInfos: List<TagsReportInfo>, maxCycleLength: Int)

    /**
     * Write failures reach the caller as IOException.
     */
    @Throws(IOException::class)
    fun writeReportToFile(out: FileOutputStream)

    fun updateOrientation(isPortrait: Boolean)
    fun showTagDetails(tag: Tag, tagsReportInfos: List<TagsReportInfo>, maxCycleLength: Int)
    fun resetView()
    fun refresh()
}
