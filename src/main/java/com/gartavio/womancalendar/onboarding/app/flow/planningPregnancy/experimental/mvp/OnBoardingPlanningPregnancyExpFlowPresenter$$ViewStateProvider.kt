/*
 * Supplies Moxy with a FlowViewState as the view state for
 * OnBoardingPlanningPregnancyExpFlowPresenter and its FlowView.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.experimental.mvp

import flowview.FlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnBoardingPlanningPregnancyExpFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return FlowViewState()
    }
}
