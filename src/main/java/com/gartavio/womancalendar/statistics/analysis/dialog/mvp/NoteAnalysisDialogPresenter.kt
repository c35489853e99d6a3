/*
 * Keeps the dialog's current selection of analysis items and its analytics source, pushes the
 * available lists and that selection to AnalysisView, and records CompareEvent analytics for the
 * dialog's START, SHOW, COMPARE and CLOSE actions. initialize must run before any event is built,
 * because every builder reads the lateinit source. On first attach it tracks START and loads the
 * lists off the main thread. Adapter picks come back through setAnalysisItems. onCompareClick
 * hands the first two items to the view, and its flag keeps a later close from also tracking
 * CLOSE.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.mvp

import analysis.AnalysisView
import analytics.TrackEventUseCase
import app.analytics4.AnalyticsSource
import app.analytics4.CompareEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analysis.AnalysisItem
import moxy.MvpPresenter
import moxy.presenterScope
import tags.analysis.GetAnalysisItems

class NoteAnalysisDialogPresenter(
    private val getAnalysisItemsUseCase: GetAnalysisItems,
    private val trackEventUseCase: TrackEventUseCase
) :
    MvpPresenter<AnalysisView>() {
    private lateinit var source: String
    private var analysisItems: List<AnalysisItem> = emptyList()
    /**
     * Set by onCompareClick so that onCloseClick skips the CLOSE event once a SHOW or COMPARE
     * event has been tracked.
     */
    private var compareSent: Boolean = false

    private fun buildCloseEvent(): CompareEvent = CompareEvent(
        action = CompareEvent.ActionType.CLOSE,
        source = source
    )

    private fun buildCompareEvent(analysisItems: List<AnalysisItem>): CompareEvent = CompareEvent(
        action = CompareEvent.ActionType.COMPARE,
        source = source,
        content = analysisItems
    )

    private fun buildShowEvent(analysisItems: List<AnalysisItem>): CompareEvent = CompareEvent(
        action = CompareEvent.ActionType.SHOW,
        source = source,
        content = analysisItems
    )

    private fun buildStartEvent(): CompareEvent = CompareEvent(
        action = CompareEvent.ActionType.START,
        source = source
    )

    /**
     * The use case runs on IO with an empty default. Its result is delivered on Main, because
     * viewState calls touch UI; the current selection is then re-applied so the adapter marks it.
     */
    private fun queryNoteAnalysisItems() {
        presenterScope.launch(Dispatchers.IO) {
            val analysisItemsList: List<List<AnalysisItem>> =
                getAnalysisItemsUseCase.executeOrDefault(null, emptyList())
            withContext(Dispatchers.Main) {
                viewState.showAnalysisItemsList(analysisItemsList)
                showAnalysisItems(analysisItems)
            }
        }
    }

    /**
     * One item enables analysis and two or more switch on compare mode; for example, a list of 2
     * gives enabled=true and compare=true.
     */
    private fun showAnalysisItems(activeAnalysisItems: List<AnalysisItem>) {
        viewState.showAnalysisItems(activeAnalysisItems)
        viewState.setAnalysisModes(
            isAnalysisEnabled = activeAnalysisItems.isNotEmpty(),
            isCompareMode = activeAnalysisItems.size > 1
        )
    }

    fun onCompareClick() {
        compareSent = true

        // With a single item, or none, the event is SHOW instead of COMPARE.
        val event = if (analysisItems.size > 1) {
            buildCompareEvent(analysisItems)
        } else {
            buildShowEvent(analysisItems)
        }

        trackEventUseCase.trackWithDefault(event, null)
        val compareWhat = analysisItems.firstOrNull()
        // Items past the second are not passed on; a list of 1 yields the pair (item, null).
        val compareWith = if (analysisItems.size > 1) analysisItems[1] else null
        viewState.showCompareItems(firstAnalysisItem = compareWhat, secondAnalysisItem = compareWith)
    }

    fun onCloseClick() {
        if (!compareSent) {
            trackEventUseCase.trackWithDefault(buildCloseEvent(), null)
        }
    }

    fun setAnalysisItems(analysisItems: List<AnalysisItem>) {
        this.analysisItems = analysisItems
        showAnalysisItems(analysisItems)
    }

    fun initialize(
        compareWhat: AnalysisItem?,
        compareWith: AnalysisItem?,
        source: AnalyticsSource
    ) {
        // Nulls are dropped, so passing (null, b) gives the list [b] and b becomes the first item.
        this.analysisItems = listOfNotNull(compareWhat, compareWith)
        this.source = source.analyticsName
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        trackEventUseCase.trackWithDefault(buildStartEvent(), null)
        queryNoteAnalysisItems()
    }
}
