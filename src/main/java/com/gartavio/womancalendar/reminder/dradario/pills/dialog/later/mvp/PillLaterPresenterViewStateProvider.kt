/*
 * Gives Moxy a new PillsReminderLaterViewState for each PillLaterPresenter, so presenters never
 * share view state.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.dialog.later.mvp

import later.PillsReminderLaterViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PillLaterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PillsReminderLaterViewState()
    }
}
