/*
 * Supplies Moxy with a new StandaloneStepViewState whenever it asks for the view state behind
 * StandaloneStepPresenter's view commands.
 */
package com.gartavio.womancalendar.onboarding.standalone.mvp

import an.StandaloneStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StandaloneStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StandaloneStepViewState()
    }
}
