package com.gartavio.womancalendar.onboarding.step.aboutCycle.mvp

import aboutcycle.AboutCycleStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `AboutCycleStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call, so no instance is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AboutCycleStepViewState()
}
