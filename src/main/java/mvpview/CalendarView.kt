package mvpview

import app.productivity.ProductivityCalendar
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import paywall.mvp.PaywallView

/**
 * The productivity calendar story page: the month's calendar, a load error, or leaving the story
 * for the full calendar screen.
 */
interface CalendarView : PaywallView {

    @AddToEndSingle
    fun showCalendar(calendar: ProductivityCalendar)

    @AddToEndSingle
    fun showLoadError()

    @Skip
    fun finishFlow()
}
