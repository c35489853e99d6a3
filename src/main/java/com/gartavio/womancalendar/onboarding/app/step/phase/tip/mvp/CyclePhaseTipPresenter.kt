/*
 * Logs the phase-cycle notification analytics event, then tells the view to finish this onboarding
 * step with a default result.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.tip.mvp

import analytics.AnalyticsEvent
import analytics.EventType as AnalyticsEventName
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import stepresult.StepResult
import tipview.CyclePhaseTipView
import analytics.TrackEventUseCase

class CyclePhaseTipPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<CyclePhaseTipView>() {

    fun trackTipAndContinue() {
        val event = AnalyticsEvent.create(AnalyticsEventName.PHASE_CYCLE_NOTIFICATION)
        // Tracking runs before completeStep, so the event is recorded before the flow moves past
        // this step.
        trackEventUseCase.execute(event, null)
        viewState.completeStep(StepResult.StepResultDefault())
    }
}
