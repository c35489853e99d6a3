/*
 * Logs the PROS_AND_CONS analytics event when the view asks, then marks the comparison step
 * complete through the view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.comparison.mvp

import analytics.AnalyticsEvent as OnBoardingStepEvent
import analytics.EventType as OnBoardingStepType
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import comparison.ComparisonView
import stepresult.StepResult
import analytics.TrackEventUseCase

class ComparisonPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<ComparisonView>() {

    fun trackAndComplete() {
        // The event goes out before completeStep hands a Complete result on; nothing is stored, so
        // every call logs and completes again.
        trackEventUseCase.execute(OnBoardingStepEvent.create(OnBoardingStepType.PROS_AND_CONS), null)
        viewState.completeStep(StepResult.Complete())
    }
}
