package com.gartavio.womancalendar.onboarding.app.step.reachGoal.track.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new ReachGoalTrackCycleViewState each time a view state is requested.
 */
open class `ReachGoalTrackCyclePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReachGoalTrackCycleViewState()
    }
}
