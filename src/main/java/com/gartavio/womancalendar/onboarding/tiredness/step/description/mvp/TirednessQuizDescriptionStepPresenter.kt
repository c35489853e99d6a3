/*
 * On continue, reports an analytics event through the injected use case, then sets a Next step
 * result so the flow advances.
 */
package com.gartavio.womancalendar.onboarding.tiredness.step.description.mvp

import descriptionview.TirednessQuizDescriptionView
import analytics.TrackEventUseCase
import analytics.AnalyticsEvent
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import stepresult.StepResult

class TirednessQuizDescriptionStepPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<TirednessQuizDescriptionView>() {

    fun onContinueClicked() {
        val event = AnalyticsEvent("0")
        // Tracking is called first, before the step result hands control back.
        trackEventUseCase.execute(event, null)
        viewState.setStepResult(StepResult.Next())
    }

    companion object
}
