/*
 * Logs the pregnancy reach-goal onboarding step as set when the user continues, then completes the
 * step with an empty result.
 */
package com.gartavio.womancalendar.onboarding.app.step.reachGoal.pregnant.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import moxy.InjectViewState
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import app.mvp.viewstate.OnboardingView
import scope.ScopeResult.Completed

@InjectViewState
class ReachGoalStepPresenter(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<OnboardingView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.REACH_GOAL_PREGNANCY),
            null,
        )
        // Completion comes after tracking, so the event is sent before the view moves on.
        viewState.completeStep(Completed())
    }
}
