/*
 * Declares the Moxy view for a cycle day: showEmptyView is skipped from view state, while only the
 * latest showDayOfCycle is kept.
 */
package app.ui.daynotes

import app.cycle3.CycleDay
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface CycleDayView: MvpView {

    @Skip
    fun showEmptyView()

    @AddToEndSingle
    fun showDayOfCycle(cycleDay: CycleDay, selectedDate: LocalDate)
}
