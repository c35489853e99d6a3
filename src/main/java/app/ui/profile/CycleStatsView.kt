/*
 * Moxy view contract for showing cycle length stats. AddToEndSingle commands keep only their
 * latest call and replay it on reattach, while Skip commands reach only a view that is attached at
 * the time.
 */
package app.ui.profile

import app.cycle3.CycleLengthsChartItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import app.analytics.events.AnalyticsSource as CycleScreen

interface CycleStatsView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @Skip
    fun showPayWall(payWallType: String)

    @AddToEndSingle
    fun showCycleLengthsChart(cycleLengthsChartItem: CycleLengthsChartItem)

    @AddToEndSingle
    fun setPremiumLockedState(cycleCount: Int)

    @Skip
    fun showSource(source: CycleScreen)
}
