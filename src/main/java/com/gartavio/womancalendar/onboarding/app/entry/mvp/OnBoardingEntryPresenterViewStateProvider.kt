package com.gartavio.womancalendar.onboarding.app.entry.mvp

import app.flow.view.FlowViewState as OnBoardingViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `OnBoardingEntryPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new OnBoardingViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OnBoardingViewState()
}
