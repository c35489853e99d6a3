/*
 * Serves as an RxJava Function5 combiner, passing each argument as is into the HealthReportInfo
 * field of the same name.
 */
package com.gartavio.womancalendar.statistics.health.mvp

import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.CycleReportInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import com.gartavio.womancalendar.domain.report.PillsReportInfo
import io.reactivex.functions.Function5

/**
 * Joins the report's five loaded parts, in the presenter's order, into one HealthReportInfo.
 */
object ReportSignal : Function5<List<DalnoVikInfo>, CycleReportInfo, List<NoteReportInfo>,
        List<List<NoteReportInfo>>, List<PillsReportInfo>, HealthReportInfo> {

    /**
     * The argument order must match the order of the combined sources. The object keeps no state,
     * so one instance serves every report.
     */
    override fun apply(
        dalnoVikInfoList: List<DalnoVikInfo>,
        cycleReportInfo: CycleReportInfo,
        mostFrequentNoteReportInfoList: List<NoteReportInfo>,
        noteReportInfoSet: List<List<NoteReportInfo>>,
        pillsReportInfoSet: List<PillsReportInfo>
    ): HealthReportInfo = HealthReportInfo(
        dalnoVikInfoList,
        cycleReportInfo,
        mostFrequentNoteReportInfoList,
        noteReportInfoSet,
        pillsReportInfoSet
    )
}
