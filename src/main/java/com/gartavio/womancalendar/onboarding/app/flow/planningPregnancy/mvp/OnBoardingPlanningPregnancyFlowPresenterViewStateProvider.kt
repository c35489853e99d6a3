/*
 * Supplies Moxy with an AdFreedomViewState as the view state for
 * OnBoardingPlanningPregnancyFlowPresenter.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.AdFreedomViewState

class `OnBoardingPlanningPregnancyFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdFreedomViewState()
}
