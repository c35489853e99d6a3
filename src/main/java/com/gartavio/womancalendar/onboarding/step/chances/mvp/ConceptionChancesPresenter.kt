/*
 * Maps the conception-chances step's clicks to step results for the view: back sends BackResult at
 * once, while next first logs a "Chance of Conception"/"Set" analytics event and then sends
 * Next().
 */
package com.gartavio.womancalendar.onboarding.step.chances.mvp

import chancesview.ConceptionChancesView
import stepresult.StepResult as OnBoardingStepResult
import moxy.MvpPresenter
import analytics.TrackEventUseCase
import analytics.TrackEvent
import javax.inject.Inject

class ConceptionChancesPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) : MvpPresenter<ConceptionChancesView>() {
    fun onBackClicked() {
        viewState.showResult(OnBoardingStepResult.BackResult)
    }

    fun onNextClicked() {
        trackEventUseCase.execute(TrackEvent("Chance of Conception", "Set"), null)
        viewState.showResult(OnBoardingStepResult.Next())
    }
}
