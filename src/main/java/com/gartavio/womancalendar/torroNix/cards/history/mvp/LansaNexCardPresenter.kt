/*
 * Drives a cycle history card: on first view attach and on reloadCharts it loads at most three
 * cycles on the IO dispatcher, derives two period flags and how many cycles are still to log, then
 * updates the view on the main thread. The source field, DAY_INFO until setSource changes it,
 * picks the analytics event and the data source hint, so setSource must run before trackOpen or
 * showSourceHint to affect them.
 */
package com.gartavio.womancalendar.torroNix.cards.history.mvp

import analytics.TrackEventUseCase
import app.cycle3.TagPeriods
import app.cycles.CycleStatsView
import lansanex.LansaNexItem as CycleHistoryItem
import app.ui.profile.SectionType as ChartSource
import historysource.SourceChangedEvent
import app.cycle4.GetDalnoVikInfoKtUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import app.analytics.events.AnalyticsSource as CycleScreen

class LansaNexCardPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase
) : MvpPresenter<CycleStatsView>() {

    private var source: ChartSource = ChartSource.DAY_INFO

    fun trackOpen() {
        trackEventUseCase.trackWithDefault(SourceChangedEvent(source), null)
        viewState.showEmptyState()
    }

    fun reloadCharts() {
        updateCharts()
    }

    fun showSourceHint() {
        // The when has no else, so it compiles only while it covers every ChartSource value, and
        // adding one needs a branch here.
        val screen = when (source) {
            ChartSource.PROFILE -> CycleScreen.CYCLES_HISTORY_PROFILE
            ChartSource.DAY_INFO -> CycleScreen.CYCLES_HISTORY_DAY_INFO
        }
        viewState.showDataSource(screen)
    }

    fun setSource(source: ChartSource) {
        this.source = source
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateCharts()
    }

    private fun toChartItems(chartsInfoList: List<TagPeriods>) =
        chartsInfoList.map { CycleHistoryItem.CycleItem(it) }

    private fun updateCharts() {
        presenterScope.launch(Dispatchers.IO) {
            // Limited(MAX_CHARTS, 0) asks for at most three cycles, and emptyList is passed as the
            // default result.
            val charts = getDalnoVikInfoUseCase.executeOrDefault(
                GetDalnoVikInfoKtUseCase.ChartFilter.Limited(
                    MAX_CHARTS,
                    0
                ),
                emptyList()
            )
            // For example, two loaded cycles give 3 - 2 = 1 cycle still to log.
            val cyclesToLog = MAX_CHARTS - charts.size
            // True when some cycle has 0 < periodLength < cycleLength, for example 5 of 28.
            var isPeriodNow = charts.any {
                it.cycleInfo.periodLength < it.cycleInfo.cycleLength && it.cycleInfo.periodLength > 0
            }
            // True when any loaded cycle has a delayLength above 0.
            var isPreviousPeriod = charts.any { it.cycleInfo.delayLength > 0 }

            withContext(Dispatchers.Main) {
                // An empty result hides the card and skips the other calls, so showCyclesToLog
                // only ever gets 0, 1 or 2.
                viewState.setVisible(charts.isNotEmpty())
                if (charts.isNotEmpty()) {
                    viewState.showCyclesToLog(cyclesToLog)
                    viewState.showPeriodStatus(isPeriodNow, isPreviousPeriod)
                    viewState.showCharts(toChartItems(charts))
                }
            }
        }
    }

    companion object {
        private const val MAX_CHARTS = 3
    }
}
