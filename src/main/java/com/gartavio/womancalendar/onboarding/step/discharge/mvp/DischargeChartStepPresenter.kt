/*
 * Turns the discharge chart step's back and next taps into step results for the view, recording an
 * analytics event before moving forward.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.mvp

import dischargestep.DischargeChartStepView

import analytics.TrackEvent

import moxy.MvpPresenter

import stepresult.StepResult

import analytics.TrackEventUseCase
import javax.inject.Inject

class DischargeChartStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DischargeChartStepView>() {

    fun onBackClicked() {
        viewState.finishStep(StepResult.Back)
    }

    fun onNextClicked() {
        // The event is tracked before finishStep, so it is recorded even though the step then
        // closes.
        val params = TrackEvent("Decode your discharge", "Set")
        trackEventUseCase.execute(params, null)
        viewState.finishStep(StepResult.Next())
    }

    companion object
}
