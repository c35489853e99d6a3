/*
 * Turns the review step's two user actions into step results for the view. Back yields BackResult.
 * A rate click first records an analytics event and then yields RateResult.
 */
package com.gartavio.womancalendar.onboarding.step.review.mvp

import analytics.TrackEvent as AnalyticsEvent
import stepresult.StepResult as OnboardingStepResult
import ll.ReviewStepView
import moxy.InjectViewState
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import javax.inject.Inject

@InjectViewState
class ReviewStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ReviewStepView>() {
    fun onBack() {
        viewState.finishWithResult(OnboardingStepResult.BackResult)
    }

    fun onRateClicked() {
        // Tracking happens before the result is delivered.
        trackEventUseCase.execute(AnalyticsEvent("5Star Raitings", "Set"), null)
        viewState.finishWithResult(OnboardingStepResult.RateResult)
    }

    companion object
}
