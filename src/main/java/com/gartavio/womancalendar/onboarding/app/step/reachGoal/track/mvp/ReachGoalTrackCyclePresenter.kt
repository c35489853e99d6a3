/*
 * One continue action: it tracks REACH_GOAL_TRACK, then sends an empty Result to the view as the
 * step's completion.
 */
package com.gartavio.womancalendar.onboarding.app.step.reachGoal.track.mvp

import analytics.TrackEventUseCase
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject
import onboarding.step2.StepView

class ReachGoalTrackCyclePresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<StepView>() {

    fun onContinueClicked() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.REACH_GOAL_TRACK),
            null,
        )
        // The result is not kept for views that attach later, as CompleteStepCommand uses
        // SkipStrategy.
        viewState.completeStep(OnBoardingStepResult.Result())
    }
}
