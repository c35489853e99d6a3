/*
 * Gives ImplantReminderPresenter a ReminderSettingsViewState as its Moxy view state; each
 * getViewState call returns a new instance.
 */
package com.gartavio.womancalendar.reminder.dradario.implant.mvp

import app.reminder7.ReminderSettingsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ImplantReminderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReminderSettingsViewState()
}
