/*
 * Moxy view contract for a cycle summary: the empty, default and summary states are kept and
 * replayed on reattach, while the source, details and chart commands are not.
 */
package app.summary

import app.analytics.events.AnalyticsSource
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource as ChartSource
import app.cycle3.CycleSummary
import app.cycle3.TagPeriods
import events.CycleSummarySource as CycleSummaryInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CycleSummaryView : MvpView {
    @AddToEndSingle
    fun setEmptyState(cyclesToLogCount: Int)

    @AddToEndSingle
    fun showCycleSummary(cycleSummary: CycleSummary)

    /**
     * Skip stores nothing, so a call made while no view is attached is lost.
     */
    @Skip
    fun showSource(source: CycleSummaryInfo)

    @Skip
    fun showDetails(source: AnalyticsSource)

    @Skip
    fun showChart(dalnoVikInfo: TagPeriods, source: ChartSource)

    @AddToEndSingle
    fun showDefaultState()
}
