/*
 * Builds a PDF health report off the main thread and hands its location to the view.
 * generateReport optionally logs a download event, then buildReport gathers cycle data from
 * several use cases and bundles it into a HealthReportInfo. buildReportKt drives the inner
 * ReportBuilder, which writes the summary, cycle charts, tag pages and interval pages into the
 * shared documentFormatter. The exporter then turns that formatter into a Uri, and the result or
 * failure is delivered to the view on the main dispatcher.
 */
package com.gartavio.womancalendar.report.mvp

import app.content2.TrackEventUseCase
import android.net.Uri
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle3.TagPeriods
import app.cycle.report.CycleReportView
import app.cycle.report.PdfReportExporter
import app.analytics7.DownloadPdfEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.events.LogEvent
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import app.report.model.HealthReportInfo
import app.report.model.ReportView
import cycle.report.CycleReport
import cycle.report.CycleReportInfo
import cycle.report.TagsReportInfo
import restriction.AddRestrictionActionUseCase
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.await
import app.report.GetMostFrequentTagsReportInfoUseCase as MostFrequentTagsReportInfoUseCase
import app.report.PeriodSummaryUseCase
import app.report.TagFrequencyUseCase
import app.report.TagReportInfoListUseCase

class ReportGeneratePresenter(
    private val documentFormatter: CycleReportView,
    private val reportSaveService: PdfReportExporter,
    private val trackEventUseCase: TrackEventUseCase,
    private val getOCReportInfoUseCase: TagFrequencyUseCase,
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
    private val getCycleReportInfoUseCase: PeriodSummaryUseCase,
    private val getTagReportInfoListUseCase: TagReportInfoListUseCase,
    private val getMostFrequentTagsReportInfoUseCase: MostFrequentTagsReportInfoUseCase
) : MvpPresenter<ReportView>() {

    private val tag = javaClass.simpleName
    private var disposable: Disposable? = null

    /**
     * A null source skips the analytics event, and the report is built either way.
     */
    fun generateReport(source: String? = null) {
        source?.let {
            val event = DownloadPdfEvent(it)
            trackEventUseCase.executeOrDefault(event, null)
        }
        viewState.hideLoading()
        buildReport()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun buildReport() {
        // Data gathering and export run on Dispatchers.Default, and every viewState call is
        // switched back to Dispatchers.Main.
        presenterScope.launch(Dispatchers.Default) {
            try {
                // This cycle list, with an empty list as its default, is the only input to every
                // later use case, so all report sections cover the same cycles.
                val cycleInfoList = getDalnoVikInfoUseCase.executeOrDefault(
                    GetDalnoVikInfoKtUseCase.ChartFilter.Limited(
                        6,
                        0
                    ), emptyList()
                )
                // The other use cases get an empty list as their default, but a failed result here
                // is rethrown by getOrThrow and ends in the catch block.
                val cycleReport = getCycleReportInfoUseCase.executeForResult(cycleInfoList).getOrThrow()
                val tagsReportInfo =
                    getMostFrequentTagsReportInfoUseCase.executeOrDefault(cycleInfoList, emptyList())
                val tagsDetails = getTagReportInfoListUseCase.executeOrDefault(cycleInfoList, emptyList())
                val ocReportInfo =
                    getOCReportInfoUseCase.executeOrDefault(cycleInfoList, emptyList())

                val reportData = HealthReportInfo(
                    cycleInfoList,
                    cycleReport,
                    tagsReportInfo,
                    tagsDetails,
                    ocReportInfo
                )
                val resultUri = buildReportKt(reportData)
                // Waits 1.5 seconds after the file is exported before the view is updated.
                delay(1500L)
                withContext(Dispatchers.Main) {
                    viewState.showLoading()
                    viewState.openReportLink(resultUri)
                    // The restriction action is recorded only after the link is opened, so a
                    // failed build records none.
                    addRestrictionActionUseCase.execute(null, null)
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    viewState.showLoading()
                    // A NoSuchElementException leads to showReport with nothing logged, while
                    // every other exception is sent as a LogEvent and the error message is shown.
                    if (exception is NoSuchElementException)
                        viewState.showReport()
                    else {
                        trackEventUseCase.executeOrDefault(LogEvent(tag, exception), null)
                        viewState.showErrorMessage()
                    }
                }
            }
        }
    }

    private suspend fun buildReportKt(healthReportInfo: HealthReportInfo): Uri {
        // maxCycleLength sets the page orientation and the chart width for every section.
        val maxCycleLength = healthReportInfo.cycleReportInfo.maxCycleLength
        // the longest cycle decides the page orientation
        val isPortrait = maxCycleLength <= 31
        // Sections go onto the one shared documentFormatter in this order, and build must come
        // last because it exports whatever the formatter holds.
        return ReportBuilder(isPortrait)
            .addCycleReport(healthReportInfo.cycleReportInfo)
            .addCycleCharts(healthReportInfo.dalnoVikInfoList, maxCycleLength)
            .addTagsReports(
                healthReportInfo.mostFrequentTagsReportInfoList,
                healthReportInfo.tagsReportInfoList,
                maxCycleLength
            )
            .addOcReports(healthReportInfo.ocReportInfoList, maxCycleLength)
            .build()
    }

    /**
     * Constructing the builder sets the orientation and clears charts on the shared formatter, so
     * charts from an earlier report do not carry into this one.
     */
    private inner class ReportBuilder(isPortrait: Boolean) {

        init {
            documentFormatter.updateOrientation(isPortrait)
            documentFormatter.clearCharts()
        }

        /**
         * await suspends until the Single emits the Uri or rethrows its error, which buildReport
         * catches.
         */
        suspend fun build(): Uri {
            val reportSingle = reportSaveService.exportPdf(documentFormatter)
            return reportSingle.await()
        }

        fun addCycleCharts(dalnoVikInfoList: List<TagPeriods>, maxCycleLength: Int): ReportBuilder {
            dalnoVikInfoList.forEach { documentFormatter.showDalnoVik(it, maxCycleLength) }
            return this
        }

        fun addTagsReports(
            mostFrequentTagReportInfoList: List<TagsReportInfo>,
            tagsReportInfoList: List<List<TagsReportInfo>>,
            maxCycleLength: Int
        ): ReportBuilder {

            // With no per-tag details, the whole tags section is skipped, including the most
            // frequent tags.
            if (tagsReportInfoList.isNotEmpty()) {
                documentFormatter.clearCharts()
                documentFormatter.showTagsReport(mostFrequentTagReportInfoList, maxCycleLength)
                tagsReportInfoList.forEach {
                    // Each inner list is named by its first entry's tag. A null tag throws, an
                    // empty inner list throws IndexOutOfBoundsException, and both end in
                    // buildReport's error path.
                    val tagInfoId = it[0].tag
                        ?: throw RuntimeException("Invalid tag")
                    documentFormatter.showTagDetails(tagInfoId, it, maxCycleLength)
                }
            }
            return this
        }

        fun addOcReports(ocReportInfoList: List<CycleReport>, maxCycleLength: Int): ReportBuilder {
            if (ocReportInfoList.isNotEmpty()) {
                documentFormatter.resetView()
                documentFormatter.refresh()
                ocReportInfoList.forEach {
                    val tagsReportInfo = it.tagsReportInfoList
                    // Only the first entry's tag is checked, and a null there aborts the whole
                    // report.
                    if (tagsReportInfo[0].tag == null) {
                        throw RuntimeException("Invalid Tag")
                    }
                    documentFormatter.showIntervalReport(
                        it.periodStart,
                        it.periodEnd,
                        tagsReportInfo,
                        maxCycleLength
                    )
                }
            }

            return this
        }

        fun addCycleReport(cycleReportInfo: CycleReportInfo): ReportBuilder {
            val startDate = cycleReportInfo.intervalStart
            val endDate = cycleReportInfo.intervalEnd
            // The generation date comes from the device clock at build time, not from the cycle
            // data.
            val currentDate = LocalDate.now()
            documentFormatter.showSummary(
                startDate, endDate, currentDate,
                cycleReportInfo.cycleLength, cycleReportInfo.periodLength
            )
            return this
        }

    }


}
