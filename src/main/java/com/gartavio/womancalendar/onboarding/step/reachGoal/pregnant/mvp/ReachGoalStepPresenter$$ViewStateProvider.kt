/*
 * Gives Moxy a fresh ReachGoalStepViewState to act as ReachGoalStepPresenter's viewState, which
 * carries its commands to whatever view is attached.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import reachgoal.ReachGoalStepViewState

open class `ReachGoalStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ReachGoalStepViewState()
}
