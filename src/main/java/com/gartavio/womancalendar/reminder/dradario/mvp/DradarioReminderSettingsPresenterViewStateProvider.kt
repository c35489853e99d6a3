/*
 * Tells Moxy which view state stands between DradarioReminderSettingsPresenter and its views, so
 * every viewState call the presenter makes goes through that object.
 */
package com.gartavio.womancalendar.reminder.dradario.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import settingsview.DradarioReminderViewState

/**
 * Gives Moxy a new DradarioReminderViewState on each call.
 */
class `DradarioReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DradarioReminderViewState()
    }
}
