package com.gartavio.womancalendar.statistics.health.mvp

import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.CycleReportInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import com.gartavio.womancalendar.domain.report.PillsReportInfo

/**
 * Everything the health report is built from, gathered for one report.
 */
class HealthReportInfo(
    @JvmField val dalnoVikInfoList: List<DalnoVikInfo>,
    @JvmField val cycleReportInfo: CycleReportInfo,
    @JvmField val mostFrequentNoteReportInfoList: List<NoteReportInfo>,
    @JvmField val noteReportInfoSet: List<List<NoteReportInfo>>,
    @JvmField val pillsReportInfoSet: List<PillsReportInfo>
)
