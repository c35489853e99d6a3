/*
 * Handles the onboarding step tracked as PRE_PAYWALL_RU and keeps no state. onContinue first sends
 * that step's create event, then reports the step as completed to the view with a Completed
 * result.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.yoo.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import scope.ScopeResult
import prepaywallru.ValleZaRUView

class ValleZaRUPresenter(
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<ValleZaRUView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
                OnboardingEvent.create(OnboardingStep.PRE_PAYWALL_RU),
                null
        )
        viewState.completeStep(ScopeResult.Completed())
    }
}
