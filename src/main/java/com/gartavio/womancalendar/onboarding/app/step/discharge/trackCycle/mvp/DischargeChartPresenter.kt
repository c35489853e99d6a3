/*
 * Handles the continue action of the discharge chart step by logging an analytics event and then
 * reporting a success step result through the view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.trackCycle.mvp

import analytics.TrackEventUseCase
import stepresult.StepResult
import dischargechart.DischargeChartView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.AnalyticsEvent
import analytics.EventType as AnalyticsEventName

class DischargeChartPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<DischargeChartView>() {

    fun onContinueClicked() {
        trackEventUseCase.execute(AnalyticsEvent.create(AnalyticsEventName.DISCHARGE_TRACK_CYCLE), null)
        // This comes after the tracking call, so the event is recorded before the view receives
        // the result.
        viewState.showStepResult(StepResult.SuccessStepResult())
    }

}
