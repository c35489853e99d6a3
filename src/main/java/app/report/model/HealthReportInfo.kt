/*
 * Immutable data class that groups the lists and cycle summary of one health report. Equality and
 * copy cover all five properties.
 */
package app.report.model

import app.cycle3.TagPeriods
import cycle.report.CycleReport
import cycle.report.CycleReportInfo
import cycle.report.TagsReportInfo

data class HealthReportInfo(
    val dalnoVikInfoList: List<TagPeriods>,
    val cycleReportInfo: CycleReportInfo,
    val mostFrequentTagsReportInfoList: List<TagsReportInfo>,
    val tagsReportInfoList: List<List<TagsReportInfo>>,
    val ocReportInfoList: List<CycleReport>
)
