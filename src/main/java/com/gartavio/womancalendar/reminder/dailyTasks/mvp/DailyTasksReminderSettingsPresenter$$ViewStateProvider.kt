/*
 * Gives Moxy a new DailyTasksReminderSettingsViewState each time it asks for this presenter's view
 * state.
 */
package com.gartavio.womancalendar.reminder.dailyTasks.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import reminderview.DailyTasksReminderSettingsViewState

class `DailyTasksReminderSettingsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> = DailyTasksReminderSettingsViewState()
}
