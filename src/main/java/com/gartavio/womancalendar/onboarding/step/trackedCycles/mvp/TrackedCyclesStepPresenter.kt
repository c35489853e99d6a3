/*
 * Presenter for an onboarding step that sends back or next navigation to its view as a StepResult.
 * The next action first records a tracking event.
 */
package com.gartavio.womancalendar.onboarding.step.trackedCycles.mvp

import analytics.TrackEvent
import moxy.MvpPresenter
import stepresult.StepResult
import stepview.StepView
import analytics.TrackEventUseCase
import javax.inject.Inject

class TrackedCyclesStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
):MvpPresenter<StepView>() {



    fun onBackPressed() {
        viewState.setResult(StepResult.BackStep)
    }

    fun onNextClicked() {
        trackEventUseCase.execute(TrackEvent("Tracked mln cycles", "Set"), null)
        viewState.setResult(StepResult.NextStep)
    }


}
