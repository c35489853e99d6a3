/*
 * Backs the pregnancy partner intercut step: one call sends the PREGNANCY_PARTNER_INTERCUT
 * analytics event, then tells the view state the step is complete.
 */
package com.gartavio.womancalendar.onboarding.app.step.partner.getPregnant.intercut.mvp

import analytics.AnalyticsEvent as OnBoardingStepEvent
import analytics.EventType as OnBoardingStepType
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import pregnancyintercut.PartnerGetPregnantBlockIntercutView
import stepresult.StepResult
import analytics.TrackEventUseCase

class PartnerGetPregnantBlockIntercutPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PartnerGetPregnantBlockIntercutView>() {

    fun trackAndComplete() {
        // Tracking runs before completion, with null as the second argument to execute; the
        // presenter keeps no state, so repeated calls repeat both.
        trackEventUseCase.execute(OnBoardingStepEvent.create(OnBoardingStepType.PREGNANCY_PARTNER_INTERCUT), null)
        viewState.completeStep(StepResult.Complete())
    }
}
