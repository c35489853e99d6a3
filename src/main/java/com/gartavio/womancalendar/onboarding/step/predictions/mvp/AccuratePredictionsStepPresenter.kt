/*
 * Drives the accurate predictions onboarding step. Going back sends BackResult through the view
 * state, while next first records an analytics event and then sends NextResult.
 */
package com.gartavio.womancalendar.onboarding.step.predictions.mvp

import analytics.TrackEventUseCase
import analytics.TrackEvent
import moxy.MvpPresenter
import predictions.OnboardingStepView
import stepresult.StepResult as OnBoardingStepResult
import javax.inject.Inject

class AccuratePredictionsStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OnboardingStepView>() {
    fun goBack() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClick() {
        // Only the next path logs an event; goBack sends its result without tracking.
        trackEventUseCase.execute(TrackEvent("Screen Log More", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }

    companion object
}
