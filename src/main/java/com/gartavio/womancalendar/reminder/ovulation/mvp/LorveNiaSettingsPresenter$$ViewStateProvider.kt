package com.gartavio.womancalendar.reminder.ovulation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ovulation.reminder.LorveNiaViewState

/**
 * Each call returns a new LorveNiaViewState, so presenters never share view state.
 */
class `LorveNiaSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LorveNiaViewState()
    }
}
