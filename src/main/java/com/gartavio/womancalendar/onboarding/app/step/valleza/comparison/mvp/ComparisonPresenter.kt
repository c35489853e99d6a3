/*
 * Handles the comparison onboarding step and holds no state. onContinue tracks the PROS_AND_CONS
 * create event, then completes the step with a Completed result through the CompleteStepView view
 * state.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.comparison.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import scope.ScopeResult
import step.view.state.CompleteStepView
import javax.inject.Inject

class ComparisonPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<CompleteStepView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.create(OnboardingStep.PROS_AND_CONS),
            null
        )
        viewState.completeStep(ScopeResult.Completed())
    }
}
