/*
 * Gives Moxy a new SettingsViewState each time one is requested, to hold the SettingsView commands
 * issued by the settings presenter.
 */
package com.gartavio.womancalendar.settings.settings.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.settings.view2.SettingsViewState

class `ProfileAppSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsViewState()
    }
}
