/*
 * Gives Moxy a fresh ReachGoalTrackCycleStepViewState to act as ReachGoalTrackCycleStepPresenter's
 * viewState, which carries its commands to whatever view is attached.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.track.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import trackcycle.ReachGoalTrackCycleStepViewState

open class `ReachGoalTrackCycleStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReachGoalTrackCycleStepViewState()
}
