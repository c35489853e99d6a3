/*
 * Gives Moxy the view state for this presenter, with each getViewState call building a new
 * OnBoardingFlowViewState.
 */
package com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp

import view.OnBoardingFlowViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnBoardingPregnancyFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OnBoardingFlowViewState()
}
