/*
 * Converts the story step's back and next presses into onboarding step results for the view, and
 * records an analytics event only on next.
 */
package com.gartavio.womancalendar.onboarding.step.story.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import storystep.StoryStepView
import analytics.TrackEventUseCase
import javax.inject.Inject

class StoryStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<StoryStepView>() {

    fun onBackPressed() {
        viewState.sendStepResult(OnBoardingStepResult.BackResult)
    }

    fun onNextPressed() {
        // The event is tracked before the result is sent, so one next press logs exactly one
        // event.
        trackEventUseCase.execute(TrackEvent("Stories Promo", "Set"), null)
        // Sends StoryNextResult rather than the plain NextResult, which gives the receiver a
        // distinct result for leaving this step forward.
        viewState.sendStepResult(OnBoardingStepResult.StoryNextResult)
    }
}
