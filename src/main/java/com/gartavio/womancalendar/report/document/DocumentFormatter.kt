package com.gartavio.womancalendar.report.document

import app.cycle.report.CycleReportView
import com.gartavio.womancalendar.domain.cycle.DalnoVikInfo
import com.gartavio.womancalendar.domain.report.NoteReportInfo
import cycle.report.CycleReportInfo as CycleSummary
import org.threeten.bp.LocalDate

/**
 * Lays out the health report document section by section. It is a report view of the tree's PDF
 * path (CycleReportView), so ReportSaveService writes it with the tree's PdfReportExporter.
 */
interface DocumentFormatter : CycleReportView {

    fun setCycleFitsMonth(cycleFitsMonth: Boolean)

    fun startNewPage()

    fun addCycleReport(
        cycleStats: CycleSummary,
        periodStats: Int,
        reportDate: LocalDate,
        ovulationStats: Any?,
        temperatureStats: Any?
    )

    fun addDalnoVikInfo(dalnoVikInfo: DalnoVikInfo, cycleLength: Int)

    fun addMostFrequentNotes(noteReportInfoList: List<NoteReportInfo>, cycleLength: Int)

    fun addNoteReports(noteType: String, noteReportInfoList: List<NoteReportInfo>, cycleLength: Int)

    fun clearPills()

    fun startPills()

    fun addPillsReport(pillName: String, pillId: String, noteReportInfoList: List<NoteReportInfo>, cycleLength: Int)
}
