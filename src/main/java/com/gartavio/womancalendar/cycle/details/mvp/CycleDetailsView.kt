/*
 * Commands the cycle details presenter sends to its screen; each annotation picks the Moxy
 * strategy that decides how the view state keeps and replays the call.
 */
package com.gartavio.womancalendar.cycle.details.mvp

import app.analytics.events.AnalyticsSource as CalendarEditSource
import app.cycle.adapter.CycleItem
import events.CycleSummarySource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import org.threeten.bp.LocalDate

interface CycleDetailsView : MvpView {

    @AddToEndSingle
    fun showDetails(details: List<CycleItem>)

    /**
     * Runs once and is then dropped, so a view attaching later does not finish again.
     */
    @OneExecution
    fun finishWithResult(isCyclesChanged: Boolean)

    @OneExecution
    fun openCalendarEdit(source: CalendarEditSource)

    @OneExecution
    fun openCycleSummary(source: CycleSummarySource)

    @AddToEndSingle
    fun showCycleStarted(from: LocalDate, days: Long)

    @AddToEndSingle
    fun showPeriod(from: LocalDate, to: LocalDate)
}
