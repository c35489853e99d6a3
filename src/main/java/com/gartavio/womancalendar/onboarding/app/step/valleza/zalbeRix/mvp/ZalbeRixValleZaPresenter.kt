/*
 * Handles the onboarding step tracked as PRE_PAYWALL_WITH_CLOVER and keeps no state. onContinue
 * records its create event first, then completes the step through the view state with a Completed
 * result.
 */
package com.gartavio.womancalendar.onboarding.app.step.valleza.zalbeRix.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import scope.ScopeResult
import zalberix.ZalbeRixValleZaView
import javax.inject.Inject

class ZalbeRixValleZaPresenter @Inject constructor(
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<ZalbeRixValleZaView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
                OnboardingEvent.create(OnboardingStep.PRE_PAYWALL_WITH_CLOVER),
                null
        )
        viewState.completeStep(ScopeResult.Completed())
    }
}
