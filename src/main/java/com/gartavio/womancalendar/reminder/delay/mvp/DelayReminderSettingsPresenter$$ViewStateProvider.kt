/*
 * Gives Moxy a new DelayReminderSettingsViewState each time it asks for this presenter's view
 * state.
 */
package com.gartavio.womancalendar.reminder.delay.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import settings.DelayReminderSettingsViewState

class `DelayReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DelayReminderSettingsViewState()
    }
}
