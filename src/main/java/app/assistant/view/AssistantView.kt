/*
 * Moxy view commands for the assistant screen. AddToEndSingle keeps only the latest call of each
 * command and replays it when the view reattaches, while Skip calls reach only a view that is
 * attached at that moment.
 */
package app.assistant.view

import app.tracking.overview.OverviewItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface AssistantView : MvpView {
    @AddToEndSingle
    fun showSelectedDate(selectedDate: LocalDate)

    @Skip
    fun showTemperature(temperature: Float?)

    @Skip
    fun showWeight(weight: Float?)

    @AddToEndSingle
    fun showItemsForDate(date: LocalDate, items: List<OverviewItem>)

    @Skip
    fun showSavedState(isSaved: Boolean)

    @AddToEndSingle
    fun showSaveEnabled(isEnabled: Boolean)
}
