/*
 * Supplies Moxy with the view state for the tiredness flow presenter, creating a new
 * TirednessFlowViewState on each request.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tirednessflow.TirednessFlowViewState

class `TirednessFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TirednessFlowViewState()
}
