package com.gartavio.womancalendar.onboarding.step.trackedCycles.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import stepview.StepViewState

// Moxy finds this class through the presenter's class name.
class `TrackedCyclesStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a fresh StepViewState, so queued view commands are not shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return StepViewState()
    }
}
