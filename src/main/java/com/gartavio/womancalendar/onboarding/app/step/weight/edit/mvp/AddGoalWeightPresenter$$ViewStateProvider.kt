package com.gartavio.womancalendar.onboarding.app.step.weight.edit.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new AddGoalWeightViewState each time a view state is requested.
 */
open class `AddGoalWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddGoalWeightViewState()
    }
}
