/*
 * Each call returns a new MultitimeReminderSettingsViewState, so no two requests share one view
 * state object.
 */
package com.gartavio.womancalendar.reminder.multitime.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import reminderview.MultitimeReminderSettingsViewState

class `MultitimeReminderSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MultitimeReminderSettingsViewState()
}
