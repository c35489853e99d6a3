/*
 * Lists the commands a presenter sends to the cycle history screen. Range, period and list updates
 * stay in the view state for reattached views. Source and change notices are delivered only once.
 */
package cycleinfo.view

import app.analytics.events.AnalyticsSource
import app.cycle.ui2.CycleListItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import events.CycleSummarySource as CycleSummaryInfo

interface HistoryView : MvpView {
    @Skip
    fun showStatisticsSource(source: CycleSummaryInfo)

    @AddToEndSingle
    fun showRange(from: LocalDate, to: LocalDate)

    @AddToEndSingle
    fun showPeriod(from: LocalDate, days: Long)

    @AddToEndSingle
    fun showDetails(details: List<CycleListItem>)

    @Skip
    fun showCycleSource(source: AnalyticsSource?)

    @Skip
    fun updateCyclesChanged(isCyclesChanged: Boolean)
}
