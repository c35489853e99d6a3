/*
 * Drives the stories promo onboarding step. onContinue records the STORIES_PROMO analytics event
 * and then sends a Continue command, so the flow moves on to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.story.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter

import analytics.AnalyticsEvent
import analytics.EventType

import navigation.StepCommands

import storiespromo.StoriesPromoView

import analytics.TrackEventUseCase

class StoriesPromoPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<StoriesPromoView>() {

    fun onContinue() {
        trackEventUseCase.execute(AnalyticsEvent.create(EventType.STORIES_PROMO), null)
        // Goes through Moxy's viewState, which forwards the command to the attached views.
        viewState.navigateNext(StepCommands.Continue())
    }
}
