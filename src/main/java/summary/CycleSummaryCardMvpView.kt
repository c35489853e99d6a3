package summary

import app.analytics.events.AnalyticsSource
import app.cycle3.CycleSummary
import app.cycle3.TagPeriods
import calendar.CalendarEditSource
import events.CycleSummarySource
import source.CycleDetailsSource
import source.CycleSummaryInfoSource
import summarycard.CycleSummaryCardView

/**
 * The older dayinfo cycle summary card's names for the card view that the built CycleSummaryCardPresenter drives:
 * each CycleSummaryCardView call goes to the method of the same meaning.
 */
interface CycleSummaryCardMvpView : CycleSummaryCardView {

    fun setCycleSummary(cycleSummary: CycleSummary)

    fun setFilledState()

    fun launchCalendarEdit(source: CalendarEditSource)

    fun launchCycleSummaryInfo(source: CycleSummaryInfoSource)

    fun launchCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource)

    fun setCardVisible(isVisible: Boolean)

    override fun showSummary(cycleSummary: CycleSummary) = setCycleSummary(cycleSummary)

    override fun showData() = setFilledState()

    override fun openCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource) = launchCycleDetails(dalnoVikInfo, source)

    override fun openCycleSummaryInfo(source: CycleSummarySource) = launchCycleSummaryInfo(source)

    override fun openCalendarEdit(source: AnalyticsSource) = launchCalendarEdit(source)
}
