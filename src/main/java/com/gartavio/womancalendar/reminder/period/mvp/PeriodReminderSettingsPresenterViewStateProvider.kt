/*
 * Each call creates a new ReminderViewState, so every request from Moxy gets its own view state.
 */
package com.gartavio.womancalendar.reminder.period.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import reminder.mvp.ReminderViewState

class `PeriodReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReminderViewState()
}
