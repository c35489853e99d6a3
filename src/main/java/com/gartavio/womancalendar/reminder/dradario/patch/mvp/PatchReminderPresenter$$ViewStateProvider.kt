/*
 * Tells Moxy which view state backs this presenter: each getViewState call builds a new
 * SettingsViewState, through which the presenter's view commands pass.
 */
package com.gartavio.womancalendar.reminder.dradario.patch.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.notification.SettingsViewState

open class `PatchReminderPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * @return new instance of ViewState
     */
    override fun getViewState(): MvpViewState<out MvpView> = SettingsViewState()
}
