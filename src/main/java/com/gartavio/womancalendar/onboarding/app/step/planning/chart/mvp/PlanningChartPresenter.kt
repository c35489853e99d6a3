/*
 * Handles the planning chart onboarding step and keeps no state of its own. onContinue records the
 * PLANNING_GOOD_HANDS create event and then tells the view the step is completed with a Completed
 * result.
 */
package com.gartavio.womancalendar.onboarding.app.step.planning.chart.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import planningchart.PlanningChartView
import scope.ScopeResult
import javax.inject.Inject

class PlanningChartPresenter @Inject constructor(
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PlanningChartView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
                OnboardingEvent.create(OnboardingStep.PLANNING_GOOD_HANDS),
                null
        )
        viewState.completeStep(ScopeResult.Completed())
    }
}
