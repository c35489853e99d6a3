/*
 * Backs the cycle partner intercut step: one call logs the CYCLE_PARTNER_INTERCUT analytics event
 * and then completes the step through the view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.partner.trackCycle.intercut.mvp

import analytics.AnalyticsEvent as OnBoardingStepEvent
import analytics.EventType as OnBoardingStepType
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import cycleintercut.PartnerTrackCycleBlockIntercutView
import stepresult.StepResult
import analytics.TrackEventUseCase

class PartnerTrackCycleBlockIntercutPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PartnerTrackCycleBlockIntercutView>() {

    fun trackAndComplete() {
        // The event is sent first, with null as the second argument, and only then does
        // completeStep pass a Complete result; nothing guards against repeated calls.
        trackEventUseCase.execute(OnBoardingStepEvent.create(OnBoardingStepType.CYCLE_PARTNER_INTERCUT), null)
        viewState.completeStep(StepResult.Complete())
    }
}
