/*
 * Drives the understand onboarding step. onContinue records the PRE_PAYWALL_UNDERSTAND analytics
 * event and then sends a Continue command, so the flow moves on to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.understand.mvp

import understand.UnderstandView

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

import analytics.AnalyticsEvent
import analytics.EventType

import navigation.StepCommands

import analytics.TrackEventUseCase

class UnderstandPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<UnderstandView>() {

    fun onContinue() {
        trackEventUseCase.execute(AnalyticsEvent.create(EventType.PRE_PAYWALL_UNDERSTAND), null)
        // Goes through Moxy's viewState, which forwards the command to the attached views, so the
        // presenter holds no direct view reference.
        viewState.navigateNext(StepCommands.Continue())
    }
}
