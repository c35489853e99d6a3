/*
 * Gives Moxy the view state for this presenter by returning a new CycleSettingsViewState on every
 * request.
 */
package com.gartavio.womancalendar.beta.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import setup.CycleSettingsViewState

open class `BetaTesterOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CycleSettingsViewState()
    }
}
