/*
 * Gives Moxy a new PillsReminderTakeViewState for each PillTakePresenter, so presenters never
 * share view state.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.dialog.take.mvp

import take.PillsReminderTakeViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PillTakePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PillsReminderTakeViewState()
    }
}
