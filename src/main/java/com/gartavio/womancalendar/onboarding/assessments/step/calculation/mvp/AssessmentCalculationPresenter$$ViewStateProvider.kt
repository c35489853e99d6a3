/*
 * Supplies Moxy with an AnimatedCounterViewState, through which the calculation presenter's
 * counter animations and final result reach the view.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.calculation.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.viewstate.AnimatedCounterViewState

class `AssessmentCalculationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AnimatedCounterViewState()
    }
}
