/*
 * Supplies Moxy with the view state for AccuratePredictionsStepPresenter, building a new
 * OnboardingStepViewState on each call.
 */
package com.gartavio.womancalendar.onboarding.step.predictions.mvp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import predictions.OnboardingStepViewState

class `AccuratePredictionsStepPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingStepViewState()
}
