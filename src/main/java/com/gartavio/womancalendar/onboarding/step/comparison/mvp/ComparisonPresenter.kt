/*
 * Maps the comparison step's clicks to step results for the view: back sends BackResult at once,
 * while next first logs a "Clover Pros and Cons"/"Set" analytics event and then sends Continue
 * rather than Next().
 */
package com.gartavio.womancalendar.onboarding.step.comparison.mvp

import comparisonview.ComparisonView
import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class ComparisonPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<ComparisonView>() {

    fun onBackClicked() {
        viewState.showResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClicked() {
        trackEventUseCase.execute(TrackEvent("Clover Pros and Cons", "Set"), null)
        viewState.showResult(OnBoardingStepResult.Continue)
    }

}
