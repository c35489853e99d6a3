/*
 * Hands Moxy a new SettingsViewState each time the settings presenter asks for its view state.
 */
package com.gartavio.womancalendar.settings.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsViewState()
    }
}
