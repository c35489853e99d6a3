package com.gartavio.womancalendar.onboarding.step.understand.mvp

import understand.UnderstandStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name.
class `UnderstandStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a fresh UnderstandStepViewState on every call; nothing is shared between presenters.
     */
    public override fun getViewState(): MvpViewState<out MvpView> = UnderstandStepViewState()
}
