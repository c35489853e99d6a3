/*
 * Gives Moxy a new GoalViewState, which records view commands for GoalPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.mvp

import goalview.GoalViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GoalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = GoalViewState()
}
