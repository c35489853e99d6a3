/*
 * Gives Moxy the view state for OnBoardingTrackCycleFlowPresenter by building a new
 * ProgressViewState on every getViewState call.
 */
package com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import progress.ProgressViewState

class `OnBoardingTrackCycleFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProgressViewState()
    }
}
