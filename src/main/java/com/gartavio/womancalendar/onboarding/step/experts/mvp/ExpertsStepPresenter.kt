/*
 * Presenter for an onboarding step: Continue logs an analytics event and then asks the view to
 * finish the step with the next result, while going back finishes it with a back result.
 */
package com.gartavio.womancalendar.onboarding.step.experts.mvp

import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import po.ExpertsStepView
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class ExpertsStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<ExpertsStepView>() {

    fun onContinueClicked() {
        trackEventUseCase.execute(TrackEvent("Promo Experts", "Set"), null)
        viewState.completeStep(OnBoardingStepResult.ExpertsNextResult)
    }

    fun goBack() {
        viewState.completeStep(OnBoardingStepResult.BackResult)
    }
}
