/*
 * Finishes the conception plan onboarding step on request, logging that step's analytics event
 * first.
 */
package com.gartavio.womancalendar.onboarding.app.step.conceptionPlan.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import conceptionplan.ConceptionPlanView
import scope.ScopeResult
import javax.inject.Inject

class ConceptionPlanPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    OnBoardingStepPresenter<ConceptionPlanView>() {

    /**
     * Tracking runs before finishStep, so the event is logged before the view hears the step is
     * done; the result carries no value.
     */
    fun proceed() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.CONCEPTION_PLAN), null)
        viewState.finishStep(ScopeResult.Completed())
    }

}
