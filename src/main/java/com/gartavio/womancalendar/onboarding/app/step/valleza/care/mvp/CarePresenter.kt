/*
 * Drives the care onboarding step. onContinue records the PRE_PAYWALL_CARE analytics event and
 * then sends a Continue command, so the flow moves on to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.care.mvp

import care.CareView

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

import analytics.AnalyticsEvent
import analytics.EventType

import navigation.StepCommands

import analytics.TrackEventUseCase

class CarePresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<CareView>() {

    fun onContinue() {
        trackEventUseCase.execute(AnalyticsEvent.create(EventType.PRE_PAYWALL_CARE), null)
        // Goes through Moxy's viewState, which forwards the command to the attached views.
        viewState.navigateNext(StepCommands.Continue())
    }
}
