/*
 * Keeps the current weight given by setCurrentWeight and the last goal the view reported; each
 * change grades the goal and enables submit unless it is INCORRECT, and save sends the stored goal
 * as the step's result after tracking it. setCurrentWeight must come before goal changes, since
 * grading compares against currentWeight, which starts at 0.
 */
package com.gartavio.womancalendar.onboarding.app.step.weight.edit.mvp

import app.content2.TrackEventUseCase
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.toolbar.OnBoardingStepResult
import app.view.jalritro.GoalWeightType
import app.view.jalritro.GoalWeightView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject

/**
 * Goal weight step of the weight-loss flow: a goal is accepted only below the current weight, and
 * one under MIN_GOAL_RATIO of it is flagged as too low.
 */
class AddGoalWeightPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<GoalWeightView>() {

    private var currentWeight: Float = 0f
    private var goalWeight: Float? = null

    fun setCurrentWeight(currentWeight: Float) {
        this.currentWeight = currentWeight
    }

    fun onGoalWeightChanged(goalWeight: Float?) {
        this.goalWeight = goalWeight
        if (goalWeight == null) {
            viewState.setSubmitEnabled(false)
            return
        }
        // With currentWeight 70, a goal of 70 or more is INCORRECT, below 56 (70 × 0.8) is
        // TOO_LOW, and from 56 up to under 70 is CORRECT; TOO_LOW still enables submit.
        val type = when {
            goalWeight >= currentWeight -> GoalWeightType.INCORRECT
            goalWeight < currentWeight * MIN_GOAL_RATIO -> GoalWeightType.TOO_LOW
            else -> GoalWeightType.CORRECT
        }
        viewState.showGoalWeightType(type)
        viewState.setSubmitEnabled(type != GoalWeightType.INCORRECT)
    }

    fun onSaveClicked() {
        val goal = goalWeight ?: return
        trackEventUseCase.execute(OnboardingEvent.resultSet(OnboardingStep.GOAL_WEIGHT).withContent(goal.toString()))
        viewState.showResult(OnBoardingStepResult.Result(goal))
    }

    companion object {
        private const val MIN_GOAL_RATIO = 0.8f
    }
}
