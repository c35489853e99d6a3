/*
 * Renders the health report into an Android PdfDocument, page by page, by drawing template objects
 * onto the current page's canvas. updateOrientation must run first to create the document and the
 * page info. clearCharts and resetView then start pages, and the show methods draw into the page
 * info's shared drawableRect, which startPage resets and showDalnoVik reduces. A table that
 * overflows asks, through its page-filled callback, for a new page with header and legend.
 * writeReportToFile finishes the open page, writes the document and closes it.
 */
package app.report.pdf

import android.app.Application
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import app.cycle.report.CycleReportView
import app.cycle3.TagPeriods
import app.date.DateFormatter
import app.analytics2.Tag
import app.analytics2.TagCategory.Companion.getNoteType
import com.gartavio.womancalendar.R
import app.dalnovik.DalnoVikView as DalnoVikTemplate
import com.gartavio.womancalendar.report.ui.template.HeaderTemplate
import com.gartavio.womancalendar.report.ui.template.PageTemplate
import com.gartavio.womancalendar.report.ui.template.ReportInfoTemplate
import com.gartavio.womancalendar.report.ui.template.TableLegendTemplate
import app.dalnovik.CycleTablePage as TableTemplate
import cycle.report.TagsReportInfo
import org.threeten.bp.LocalDate
import tracker.item.toTrackerItem
import java.io.FileOutputStream
import java.io.IOException

class PdfReportBuilder(private val appContext: Application) : CycleReportView {
    /**
     * All three are null until updateOrientation or startPage sets them; the getters below turn a
     * null into a RuntimeException with a message instead of a NullPointerException.
     */
    private var pdfDocument: PdfDocument? = null
    private var currentPage : PdfDocument.Page? = null
    private var pageInfo: ReportPageInfo? = null

    private fun startPage(title : String) {
        // Reads the number before finishPage clears currentPage, since pageNumber throws when no
        // page is open; e.g. with no open page the new number is 1, and with page 2 open it is 3.
        val newPageNumber = (currentPage?.let { pageNumber } ?: 0) + 1
        finishPage()

        val pInfo = PdfDocument.PageInfo.Builder(reportPageInfo.pageWidth, reportPageInfo.pageHeight, newPageNumber).create()
        currentPage = document.startPage(pInfo)
        // Each new page starts again from the full area, and the header and page template are
        // drawn into it first.
        reportPageInfo.drawableRect.reset()
        drawHeader(title)
        drawPageTemplate()
    }

    private fun finishPage() {
        // With no open page this does nothing, so both startPage and writeReportToFile can call
        // it.
        if (currentPage == null) {
            return
        }
        document.finishPage(currentPage)
        currentPage = null
    }

    private val pageCanvas: Canvas
        get() {
            if (currentPage == null || currentPage!!.canvas == null) {
                throw RuntimeException("Page not found")
            }

            return currentPage!!.canvas
        }

    private val pageNumber: Int
        get() {
            if (currentPage == null || currentPage!!.info == null) {
                throw RuntimeException("Page not found")
            }

            return currentPage!!.info.pageNumber
        }

    private val document: PdfDocument
        get() {
            return pdfDocument ?: throw RuntimeException("Document not found")
        }

    private val reportPageInfo: ReportPageInfo
        get() {
            return pageInfo ?: throw RuntimeException("ReportPageInfo not found")
        }

    private fun drawHeader(headerTitle: String) {
        val header =
            TemplateFactory.createTemplate(appContext, HeaderTemplate.TAG)
                    as HeaderTemplate
        header.setTitle(headerTitle)
        header.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    private fun drawPageTemplate() {
        val template =
            TemplateFactory.createTemplate(appContext, PageTemplate.TAG)
                    as PageTemplate
        template.setPageNumber(pageNumber)
        template.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    private fun drawTable(title: String, tagsReportInfoList: List<TagsReportInfo>, maxCycleLength : Int) {
        val table =
            TemplateFactory.createTemplate(appContext, TableTemplate.CLASS_NAME)
                    as TableTemplate
        // Continues the table on a fresh page with header and legend
        table.setOnPageFilled {
            // clearCharts starts the new page under the general report header title whichever
            // table is being drawn, and the returned canvas and rect belong to that new page.
            this.clearCharts()
            this.drawLegend()
            PageCreatedResult(pageCanvas, reportPageInfo.drawableRect)
        }
        table.setTable(title, tagsReportInfoList, maxCycleLength)
        table.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    private fun drawLegend() {
        val legend =
            TemplateFactory.createTemplate(appContext, TableLegendTemplate.TAG)
                    as TableLegendTemplate
        legend.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    override fun showDalnoVik(dalnoVikInfo: TagPeriods, maxCycleLength: Int) {
        // Builds a new style for each chart and sets its rect before drawing, because its bounds
        // and cycle width stay empty and 0 until setDrawableRect runs.
        val style = DalnoVikStyle(appContext, maxCycleLength)
        style.setDrawableRect(reportPageInfo.drawableRect)

        val repTemplate =
            TemplateFactory.createTemplate(appContext, DalnoVikTemplate.TAG)
                    as DalnoVikTemplate
        repTemplate.setSource(style)
        repTemplate.setData(dalnoVikInfo, emptyList(), emptyList())
        repTemplate.drawChart(pageCanvas, reportPageInfo.drawableRect)

        // With the style's 20-unit chart strip and 22-unit header strip, this takes 20 + 22 + 8 =
        // 50 off the free area, leaving room for the next template.
        reportPageInfo.drawableRect.reduceHeight(
            style.getChartBounds().height() + style.getViewportBounds().height() + 8
        )
    }

    override fun clearCharts() {
        startPage(appContext.getString(R.string.health_report_header_title))
    }

    /**
     * Draws a legend template titled with the pills string onto the current page without starting
     * a new one.
     */
    override fun refresh() {
        val header =
            TemplateFactory.createTemplate(appContext, TableLegendTemplate.TAG)
                    as TableLegendTemplate
        header.setTitleRes(R.string.health_report_pills)
        header.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    override fun showIntervalReport(dateStart: LocalDate, dateEnd: LocalDate, tagsReportInfos: List<TagsReportInfo>, maxCycleLength: Int) {
        val tableTitle = DateFormatter.formatDateRangeNoTime(appContext, dateStart, dateEnd)
        drawTable(tableTitle, tagsReportInfos, maxCycleLength)
    }

    @Throws(IOException::class)
    override fun writeReportToFile(out: FileOutputStream) {
        // The finally block closes the document even when writing fails. After that, another
        // report needs updateOrientation to create a fresh PdfDocument.
        try {
            finishPage()
            document.writeTo(out)
        } finally {
            document.close()
        }
    }

    override fun showTagsReport(tagsReportInfos: List<TagsReportInfo>, maxCycleLength: Int) {
        drawLegend()
        val tableTitle = appContext.resources.getString(R.string.health_report_symptoms_top)
        drawTable(tableTitle, tagsReportInfos, maxCycleLength)
    }

    override fun showTagDetails(tag: Tag, tagsReportInfos: List<TagsReportInfo>, maxCycleLength: Int) {
        val tagCategory = tag.category
        val trackerItem = tagCategory.getNoteType().toTrackerItem()
        // The title is the tracker item's string for the tag's category, followed by a colon.
        val tagTitle = String.format("%s:", appContext.resources.getString(trackerItem.getTitleRes()))
        drawTable(tagTitle, tagsReportInfos, maxCycleLength)
    }

    override fun showSummary(intervalStart: LocalDate, intervalEnd: LocalDate, reportDate: LocalDate, avgCycleLength: Int, avgPeriodLength: Int) {
        val chartTemplate =
            TemplateFactory.createTemplate(appContext, ReportInfoTemplate.TAG)
                    as ReportInfoTemplate
        chartTemplate.setReportInfo(intervalStart, intervalEnd, reportDate, avgCycleLength, avgPeriodLength)
        chartTemplate.draw(pageCanvas, reportPageInfo.drawableRect)
    }

    override fun updateOrientation(isPortrait: Boolean) {
        val isRtl = appContext.resources.getBoolean(R.bool.reverse_layout)
        pageInfo = ReportPageInfo(isPortrait, isRtl)
        // Each call replaces the document and page info, so pages started afterwards use the new
        // orientation's sizes.
        pdfDocument = PdfDocument()
    }

    override fun resetView() {
        // Starts a page titled for the pills section; clearCharts does the same with the report
        // header title.
        startPage(appContext.getString(R.string.health_report_pills_title))
    }
}
