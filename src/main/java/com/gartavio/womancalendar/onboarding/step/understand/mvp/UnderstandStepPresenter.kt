/*
 * Presenter for the understand onboarding step. Back posts BackResult, and continue first logs a
 * pre-paywall analytics event and then posts ContinueResult. Both results reach the fragment
 * through Moxy's viewState, not through a direct view reference.
 */
package com.gartavio.womancalendar.onboarding.step.understand.mvp

import stepresult.StepResult as OnBoardingStepResult
import understand.UnderstandStepView
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class UnderstandStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<UnderstandStepView>() {

    fun onBackClicked() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onContinueClicked() {
        trackEventUseCase.execute(TrackEvent("Pre Paywall: Understand", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.ContinueResult)
    }

    companion object
}
