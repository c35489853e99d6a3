/*
 * Moxy view contract for a cycle statistics screen, driven by a presenter.
 */
package app.cycles

import lansanex.LansaNexItem as CycleHistoryItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import app.analytics.events.AnalyticsSource as CycleScreen

interface CycleStatsView : MvpView {
    /**
     * Skip commands are not stored in the view state, so a view that attaches later never receives
     * them.
     */
    @Skip
    fun showEmptyState()

    /**
     * AddToEndSingle keeps only the latest call of this command and replays it when the view
     * reattaches.
     */
    @AddToEndSingle
    fun showCyclesToLog(cyclesToLogCount: Int)

    @AddToEndSingle
    fun showPeriodStatus(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean)

    @Skip
    fun showDataSource(source: CycleScreen)

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showCharts(charts: List<CycleHistoryItem>)
}
