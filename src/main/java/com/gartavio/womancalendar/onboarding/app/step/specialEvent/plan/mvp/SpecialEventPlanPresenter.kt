/*
 * setSummary pushes the summary's goal weight, unit flag, special event date and special-event
 * answer to the view; onContinueClicked tracks WEIGHT_PERSONALIZED_PLAN and sends an empty Result
 * as the step's outcome. The two calls share no state, so their order is set by the flow that
 * calls them.
 */
package com.gartavio.womancalendar.onboarding.app.step.specialEvent.plan.mvp

import app.content2.TrackEventUseCase
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.plan.SpecialEventPlanView
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding2.WeightLossSummary
import app.profile.interactor.GetWeightMetricSystemUseCase
import com.gartavio.womancalendar.onboarding.common.question.extras.EmojiAnswer
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject

/**
 * Date-based plan of the weight-loss flow: the goal weight in the user's unit, by the special
 * event's date when one was given.
 */
class SpecialEventPlanPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
) : OnBoardingStepPresenter<SpecialEventPlanView>() {

    fun setSummary(summary: WeightLossSummary) {
        val isMetric = checkMetricSystemUseCase.invokeOrDefault(null, true)
        viewState.showPlan(summary.goalWeight, isMetric, summary.specialEventDate)
        // A special-event answer that is null or not an EmojiAnswer reaches the view as null.
        viewState.showSpecialEventAnswer(summary.specialEventAnswer as? EmojiAnswer)
    }

    fun onContinueClicked() {
        trackEventUseCase.execute(OnboardingEvent.resultSet(OnboardingStep.WEIGHT_PERSONALIZED_PLAN))
        // The Result carries no value here, unlike the date step's Result.
        viewState.showResult(OnBoardingStepResult.Result())
    }
}
