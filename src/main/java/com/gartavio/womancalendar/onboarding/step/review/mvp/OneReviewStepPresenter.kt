/*
 * Turns the review step's button presses into onboarding step results sent to the view, and logs
 * an analytics event only when the user moves forward.
 */
package com.gartavio.womancalendar.onboarding.step.review.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import reviewstep.OneReviewStepView
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class OneReviewStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<OneReviewStepView>() {

    fun onBackPressed() {
        viewState.sendStepResult(OnBoardingStepResult.BackResult)
    }

    fun onNextPressed() {
        // Tracking runs before the result is sent, so each press of next logs one event while back
        // presses log nothing.
        trackEventUseCase.execute(TrackEvent("One Review", "Set"), null)
        viewState.sendStepResult(OnBoardingStepResult.NextResult)
    }
}
