/*
 * Declares the commands a Moxy presenter sends to a chart and comparison screen. Each annotation
 * sets how a call is kept in view state and replayed to a recreated view: AddToEndSingle keeps
 * only the latest call of that command.
 */
package app.charts.view

import app.analytics.events.AnalyticsSource
import app.analytics2.Tag
import app.cycle3.TagPeriods
import analysis.AnalysisItem
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource as ChartSource
import app.analytics7.AnalyticsSource as CompareSource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface NorsaVanView : MvpView {

    @AddToEndSingle
    fun showLongestCycleLength(longestCycleLength: Int)

    @AddToEndSingle
    fun showProgress()

    @AddToEndSingle
    fun showCompareHint()

    @AddToEndSingle
    fun setCompareAvailable(isAvailable: Boolean)

    @AddToEndSingle
    fun showCompareLists(compareWhat: List<Tag>, compareWith: List<Tag>)

    /**
     * Skip calls are not stored, so the empty state, paywall, source, chart and
     * compare-with-source commands reach only a view attached at call time and are lost on
     * recreation.
     */
    @Skip
    fun showEmptyState()

    @Skip
    fun showPayWall(payWallType: String)

    @Skip
    fun showSource(source: AnalyticsSource)

    @AddToEndSingle
    fun showCompareEmpty()

    @Skip
    fun showChart(
        chartInfo: TagPeriods,
        source: ChartSource,
    )

    /**
     * AddToEnd keeps every call, so a recreated view replays all cycle charts in order, not just
     * the latest.
     */
    @AddToEnd
    fun showCyclesChart(cyclesChartInfo: List<TagPeriods>)

    @AddToEndSingle
    fun showCompare(
        compareWhat: AnalysisItem?,
        compareWith: AnalysisItem?,
    )

    @Skip
    fun showCompareWithSource(
        compareWhat: AnalysisItem?,
        compareWith: AnalysisItem?,
        source: CompareSource,
    )

}
