/*
 * Gives Moxy a new MultichoiceGoalViewState each time it asks for the view state of the
 * multichoice goal presenter.
 */
package com.gartavio.womancalendar.onboarding.step.goal.multichoice.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import to.MultichoiceGoalViewState

class `MultichoiceGoalPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MultichoiceGoalViewState()
    }
}
