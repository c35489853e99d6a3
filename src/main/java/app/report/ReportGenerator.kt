/*
 * Declares the operations a report renderer exposes: loading data for a date range and tag list,
 * drawing per-tag charts, showing an interval summary, switching orientation and writing the
 * result to a stream.
 */
package app.report

import app.analytics2.Tag
import app.cycle3.TagPeriods
import java.io.FileOutputStream
import java.io.IOException
import org.threeten.bp.LocalDate
import cycle.report.TagsReportInfo as TagReportInfo

interface ReportGenerator {

    fun clear()
    fun refresh()

    fun loadReport(
        dateStart: LocalDate,
        dateEnd: LocalDate,
        tagsReportInfos: List<TagReportInfo>,
        maxCycleLength: Int
    )

    /**
     * Callers must handle IOException, which implementations may throw while writing to the
     * stream.
     */
    @Throws(IOException::class)
    fun exportToFile(out: FileOutputStream)

    fun loadTagReports(
        tagsReportInfos: List<TagReportInfo>,
        maxCycleLength: Int
    )

    fun drawDalnoVik(
        dalnoVikInfo: TagPeriods,
        maxCycleLength: Int
    )

    fun drawTagChart(
        tag: Tag,
        tagsReportInfos: List<TagReportInfo>,
        maxCycleLength: Int
    )

    fun showIntervalSummary(
        intervalStart: LocalDate,
        intervalEnd: LocalDate,
        reportDate: LocalDate,
        avgCycleLength: Int,
        avgPeriodLength: Int
    )

    fun setOrientation(isPortrait: Boolean)
    fun finish()
}
