/*
 * Drives the two-minutes onboarding step. onContinue records the TWO_MINUTES_SURVEY analytics
 * event and then sends a Continue command, so the flow moves on to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.twoMinutes.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

import analytics.AnalyticsEvent
import analytics.EventType

import navigation.StepCommands

import twominutes.TwoMinutesView

import analytics.TrackEventUseCase

class TwoMinutesPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<TwoMinutesView>() {

    fun onContinue() {
        trackEventUseCase.execute(AnalyticsEvent.create(EventType.TWO_MINUTES_SURVEY), null)
        // Goes through Moxy's viewState, which forwards the command to the attached views.
        viewState.navigateNext(StepCommands.Continue())
    }
}
