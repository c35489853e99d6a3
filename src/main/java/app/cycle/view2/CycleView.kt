/*
 * Declares the commands a Moxy presenter sends to the cycle screen.
 */
package app.cycle.view2

import app.analytics.events.AnalyticsSource
import lansanex.LansaNexItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Interface to represent Cycle MvpView.
 *
 */
interface CycleView : MvpView {

    /**
     * Skip commands reach only an attached view and are not replayed; AddToEndSingle keeps the
     * latest call per method and replays it when a view reattaches.
     */
    @Skip
    fun showSource(source: AnalyticsSource)

    @AddToEndSingle
    fun setVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showPeriodState(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean)

    @AddToEndSingle
    fun showCharts(charts: List<LansaNexItem>)

    @Skip
    fun showTutorial()

    @AddToEndSingle
    fun showCyclesToLog(cyclesToLogCount: Int)

}
