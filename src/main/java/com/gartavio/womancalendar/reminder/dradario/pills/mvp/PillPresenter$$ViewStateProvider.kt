package com.gartavio.womancalendar.reminder.dradario.pills.mvp

import app.pills.view.PillPackReminderViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call returns a new PillPackReminderViewState, so presenters never share view state.
 */
class `PillPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PillPackReminderViewState()
    }
}
