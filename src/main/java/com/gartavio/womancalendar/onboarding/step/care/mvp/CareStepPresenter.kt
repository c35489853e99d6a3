/*
 * Turns Care step actions into step results sent through the view state. Back sends BackResult.
 * Next first logs a "Pre Paywall: Care" event and then sends Next.
 */
package com.gartavio.womancalendar.onboarding.step.care.mvp

import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import xn.CareStepView
import analytics.TrackEvent
import javax.inject.Inject

class CareStepPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    MvpPresenter<CareStepView>() {

    fun onBack() {
        viewState.onStepResult(OnBoardingStepResult.BackResult)
    }

    fun onNext() {
        trackEventUseCase.execute(TrackEvent("Pre Paywall: Care", "Set"), null)
        viewState.onStepResult(OnBoardingStepResult.Next())
    }

    companion object
}
