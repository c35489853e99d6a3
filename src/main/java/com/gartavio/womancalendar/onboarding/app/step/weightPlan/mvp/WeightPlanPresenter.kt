/*
 * Shows the final weight plan and closes the step. When a summary arrives, the goal weight is
 * shown in the unit from the metric-system check, and the profile's goals are shown with the
 * summary's interests. The next button first logs the result event for the WEIGHT_PLAN step and
 * then completes the step.
 */
package com.gartavio.womancalendar.onboarding.app.step.weightPlan.mvp

import app.content2.TrackEventUseCase
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding2.WeightLossSummary
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import goalweight2.GoalWeightView

/**
 * Final plan of the weight-loss flow: shows the goal weight in the user's unit, the profile's
 * goals and the chosen interests.
 */
class WeightPlanPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetUserUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
) : OnBoardingStepPresenter<GoalWeightView>() {

    fun onSummaryReceived(summary: WeightLossSummary) {
        // The second argument, true, is the value returned by default, so the goal weight is shown
        // as metric unless the check reports otherwise.
        val isMetric = checkMetricSystemUseCase.invokeOrDefault(null, true)
        viewState.setGoalWeight(summary.goalWeight, isMetric)
        // A missing profile or missing goals both become an empty list, so the view always
        // receives a list.
        val goals = getProfileUseCase.invokeOrDefault(null, null)?.goals.orEmpty()
        viewState.setGoalsAndInterests(goals, summary.interestsAnswer)
    }

    fun onNextButtonClicked() {
        // The event is tracked before completeStep, so it is sent before the step hands control
        // back to the flow.
        trackEventUseCase.execute(OnboardingEvent.resultSet(OnboardingStep.WEIGHT_PLAN))
        viewState.completeStep(OnBoardingStepResult.Result())
    }
}
