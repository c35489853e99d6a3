/*
 * Turns the about-cycle step's back and set taps into onboarding step results for the view, and
 * logs an analytics event only on the set path before moving forward.
 */
package com.gartavio.womancalendar.onboarding.step.aboutCycle.mvp

import aboutcycle.AboutCycleStepView
import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import analytics.TrackEventUseCase
import javax.inject.Inject

class AboutCycleStepPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<AboutCycleStepView>() {

    fun onBackClicked() {
        viewState.onResult(OnBoardingStepResult.BackResult)
    }

    fun onSetClicked() {
        trackEventUseCase.execute(
            TrackEvent("About Cycle Block", "Set"),
            null)
        viewState.onResult(OnBoardingStepResult.Next())
    }

    companion object
}
