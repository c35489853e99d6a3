/*
 * Hands Moxy a new QuizCalculationViewState whenever the calculation step presenter needs its view
 * state.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.calculation.mvp

import calculationview.QuizCalculationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QuizCalculationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = QuizCalculationViewState()
}
