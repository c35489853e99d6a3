package com.gartavio.womancalendar.reminder.ovulation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ovulation.reminder.OvulationReminderViewState

/**
 * Each call returns a new OvulationReminderViewState, so presenters never share view state.
 */
class `OvulationReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return OvulationReminderViewState()
    }
}
