/*
 * Moxy view contract for the paywall screen. State calls are replayed to a re-attached view, while
 * navigation-like calls are not.
 */
package app.premium.view

import app.analytics.events.AnalyticsSource
import app.cycle3.CycleLengthsChartItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface PaywallView : MvpView {

    @AddToEndSingle
    fun showLoading()

    /**
     * Skip commands are not stored, so a view that is detached when the call is made never
     * receives it.
     */
    @Skip
    fun openPayWall(source: AnalyticsSource)

    @Skip
    fun showPayWallType(payWallType: String)

    @AddToEndSingle
    fun showCycleLengthsChart(cycleLengthsChartItem: CycleLengthsChartItem)

    @AddToEndSingle
    fun hideLoading()

    @AddToEndSingle
    fun setPremiumLockedState(cycleCount: Int)
}
