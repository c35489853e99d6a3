package com.gartavio.womancalendar.onboarding.app.step.weightPlan.mvp

import goalweight2.GoalWeightViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new GoalWeightViewState each time a view state is requested.
 */
open class `WeightPlanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return GoalWeightViewState()
    }
}
