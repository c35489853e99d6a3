/*
 * Gives Moxy a new AuthSettingsViewState for AuthSettingsPresenter whenever a view state is
 * requested.
 */
package com.gartavio.womancalendar.settings.auth.mvp

import authsettings.AuthSettingsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = AuthSettingsViewState()

}
