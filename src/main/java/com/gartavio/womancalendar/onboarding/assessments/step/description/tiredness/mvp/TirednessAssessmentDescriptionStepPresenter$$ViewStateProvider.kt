/*
 * Supplies Moxy with a TirednessAssessmentDescriptionStepViewState, the view state object that
 * carries the tiredness description presenter's commands to its view.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.description.tiredness.mvp

import c30.TirednessAssessmentDescriptionStepViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TirednessAssessmentDescriptionStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        TirednessAssessmentDescriptionStepViewState()
}
