/*
 * Declares the calendar screen's view commands. The Moxy strategies decide how each command is
 * replayed.
 */
package support.view

import app.productivity.ProductivityCalendar
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import paywall.mvp.PaywallView

interface CalendarView2 : PaywallView {
    @OneExecution
    fun finishFlow()

    /**
     * Only the latest showCalendar is kept for a re-attached view.
     */
    @AddToEndSingle
    fun showCalendar(calendar: ProductivityCalendar)
}
