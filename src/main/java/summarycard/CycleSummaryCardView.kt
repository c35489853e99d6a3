package summarycard

import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleSummary
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import events.CycleSummarySource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * View of the cycle summary card. Navigation calls are Skip, so they do not fire again on reattach.
 */
interface CycleSummaryCardView : MvpView {
    @AddToEndSingle
    fun showSummary(cycleSummary: CycleSummary)

    @AddToEndSingle
    fun setEmptyState(cyclesToLogCount: Int)

    @AddToEndSingle
    fun showData()

    @Skip
    fun openCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource)

    @Skip
    fun openCycleSummaryInfo(source: CycleSummarySource)

    @Skip
    fun openCalendarEdit(source: CycleScreen)
}
