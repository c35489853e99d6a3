/*
 * Moxy view state provider that builds a fresh MultichoiceGoalViewState on every getViewState call
 * and returns it.
 */
package com.gartavio.womancalendar.onboarding.app.step.goal.multi.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import multigoal.MultichoiceGoalViewState

open class `MultichoiceGoalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MultichoiceGoalViewState()
    }
}
