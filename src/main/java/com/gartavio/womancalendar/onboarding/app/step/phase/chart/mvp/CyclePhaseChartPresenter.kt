/*
 * Logs the phase-cycle chart analytics event, then tells the view to finish this onboarding step
 * with a default result.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.chart.mvp

import analytics.AnalyticsEvent
import analytics.EventType as AnalyticsEventName
import chartview.CyclePhaseChartView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import stepresult.StepResult
import analytics.TrackEventUseCase

class CyclePhaseChartPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<CyclePhaseChartView>() {

    fun trackChartAndContinue() {
        val event = AnalyticsEvent.create(AnalyticsEventName.PHASE_CYCLE_CHART)
        // Tracking runs before completeStep, so the event is recorded before the flow moves past
        // this step.
        trackEventUseCase.execute(event, null)
        viewState.completeStep(StepResult.StepResultDefault())
    }
}
