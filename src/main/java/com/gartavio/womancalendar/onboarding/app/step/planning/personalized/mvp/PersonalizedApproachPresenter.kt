/*
 * Handles the personalized approach onboarding step and keeps no state of its own. onContinue
 * tracks the PLANNING_PERSONALIZED create event, then completes the step through the view state
 * with a Completed result.
 */
package com.gartavio.womancalendar.onboarding.app.step.planning.personalized.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import personalizedapproach.PersonalizedApproachView
import scope.ScopeResult
import javax.inject.Inject

class PersonalizedApproachPresenter @Inject constructor(
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<PersonalizedApproachView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
                OnboardingEvent.create(OnboardingStep.PLANNING_PERSONALIZED),
                null
        )
        viewState.completeStep(ScopeResult.Completed())
    }
}
