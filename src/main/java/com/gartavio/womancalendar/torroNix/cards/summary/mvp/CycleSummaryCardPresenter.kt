/*
 * Loads cycle chart info and the cycle summary for one fixed date and tells CycleSummaryCardView
 * to show data or an empty state. Loading runs on the IO dispatcher inside presenterScope, and
 * results are posted to the view on Main. The second chart item is kept so a later tap can open
 * its details.
 */
package com.gartavio.womancalendar.torroNix.cards.summary.mvp

import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleSummaryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import events.CycleSummarySource
import summarycard.CycleSummaryCardView

class CycleSummaryCardPresenter(
    private val getCycleSummaryUseCase: GetCycleSummaryUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase,
) : MvpPresenter<CycleSummaryCardView>() {
    private var summary: TagPeriods? = null
    /**
     * Fixed when the presenter is built, so refreshSummary keeps using this date even after
     * midnight.
     */
    private var today: LocalDate = LocalDate.now()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        updateSummary()
    }

    fun openSummary() {
        // Null when fewer than two chart items were loaded, so the tap does nothing.
        val info = summary ?: return
        viewState.openCycleDetails(info, CycleDetailsSource.SUMMARY)
    }

    fun openSummaryProfile() {
        viewState.openCycleSummaryInfo(CycleSummarySource.CYCLE_DETAILS)
    }

    fun refreshSummary() {
        updateSummary()
    }

    fun openSummaryProfileSection() {
        viewState.openCalendarEdit(CycleScreen.SUMMARY_PROFILE)
    }

    private fun updateSummary() {
        presenterScope.launch(Dispatchers.IO) {
            val summaries = loadSummaries()
            summary = summaries.getOrNull(1)
            val cycleSummary = getCycleSummaryUseCase.executeOrDefault(GetCycleSummaryUseCase.Param.WithDate(today), null)

            withContext(Dispatchers.Main) {
                // Example: one chart item with no cycle summary gives empty state 1, while an
                // empty list gives 2 whether or not a summary came back.
                if (cycleSummary != null && summaries.isNotEmpty()) {
                    viewState.showData()
                    viewState.showSummary(cycleSummary)
                } else {
                    // Empty-state kind: 2 when there is no first chart info, 1 otherwise
                    viewState.setEmptyState(if (summaries.firstOrNull() == null) 2 else 1)
                }
            }
        }
    }

    private suspend fun loadSummaries(): List<TagPeriods> {
        val params = GetDalnoVikInfoKtUseCase.ChartFilter.Limited(2, 0)
        // The empty default sends any failed load to the empty-state branch.
        return getDalnoVikInfoUseCase.executeOrDefault(params, emptyList())
    }
}
