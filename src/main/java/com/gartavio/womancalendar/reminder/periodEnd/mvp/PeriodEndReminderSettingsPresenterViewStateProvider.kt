/*
 * Gives Moxy a new ReminderNotificationViewState when asked, and the presenter's viewState
 * commands pass through it to the view.
 */
package com.gartavio.womancalendar.reminder.periodEnd.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import reminder.view.ReminderNotificationViewState

class `PeriodEndReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReminderNotificationViewState()
    }
}
