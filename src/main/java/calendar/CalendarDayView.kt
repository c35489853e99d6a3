/*
 * Declares the calendar day screen's view commands: Moxy keeps the latest day selection in view
 * state and replays it, while hiding the selection is not stored or replayed.
 */
package calendar

import app.cycle3.CycleDay
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface CalendarDayView : MvpView {
    @AddToEndSingle
    fun showSelectedDay(day: CycleDay?, selectedDate: LocalDate)

    @Skip
    fun hideSelection()
}
