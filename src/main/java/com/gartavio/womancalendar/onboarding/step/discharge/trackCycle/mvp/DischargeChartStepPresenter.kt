/*
 * Turns the discharge chart step's back and continue actions into onboarding step results sent
 * through the Moxy view state.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.mvp

import analytics.TrackEventUseCase
import chartstep.DischargeChartStepView
import analytics.TrackEvent
import moxy.InjectViewState
import moxy.MvpPresenter
import stepresult.StepResult as OnBoardingStepResult
import javax.inject.Inject

@InjectViewState
class DischargeChartStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : MvpPresenter<DischargeChartStepView>() {

    fun onBack() {
        viewState.sendResult(OnBoardingStepResult.BackResult)
    }

    fun onContinue() {
        // The analytics event is recorded before NextResult is sent; going back sends no event.
        trackEventUseCase.execute(TrackEvent("Decode your discharge", "Set"), null)
        viewState.sendResult(OnBoardingStepResult.NextResult)
    }
}
