/*
 * Gives Moxy a new ExpertsStepViewState each time it asks for the view state of the experts
 * presenter.
 */
package com.gartavio.womancalendar.onboarding.step.experts.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import po.ExpertsStepViewState

class `ExpertsStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpertsStepViewState()
    }
}
