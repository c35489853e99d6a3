package com.gartavio.womancalendar.onboarding.step.trackedCycles.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import stepview.StepView
import analytics.TrackEventUseCase

class TrackedCyclesStepPresenter(
    private val trackEventUseCase: TrackEventUseCase
):MvpPresenter<StepView>() {



    /**
     * Only the Next path is tracked; going back sends no event.
     */
    fun onBackPressed() {
        viewState.setResult(StepResult.BackStep)
    }

    fun onNextClicked() {
        trackEventUseCase.execute(TrackEvent("Tracked mln cycles", "Set"), null)
        viewState.setResult(StepResult.NextStep)
    }


}
