/*
 * Moxy view contract for a day's details. @AddToEndSingle commands keep only their latest call and
 * replay it when a view reattaches, while @Skip commands are dropped if no view is attached.
 */
package app.ui.calendar

import app.tags.items.ListItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface DayInfoView2 : MvpView {
    @AddToEndSingle
    fun showSelectedDate(selectedDate: LocalDate)

    @Skip
    fun showWeight(weight: Float?)

    @Skip
    fun showTemperature(temperature: Float?)

    @Skip
    fun onSaveResult(isSaved: Boolean)

    @AddToEndSingle
    fun showDayItems(date: LocalDate, items: List<ListItem>)

    @AddToEndSingle
    fun setEnabled(isEnabled: Boolean)
}
