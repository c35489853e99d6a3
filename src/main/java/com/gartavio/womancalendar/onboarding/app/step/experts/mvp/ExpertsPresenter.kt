/*
 * Presenter for the experts promo step, which is injected with only an analytics use case. On
 * continue, it tracks a "set" event for PROMO_EXPERTS and then reports a Completed result with no
 * value to the view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.experts.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import onboarding.step.OnboardingStepView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult
import javax.inject.Inject

class ExpertsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<OnboardingStepView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.PROMO_EXPERTS),
            null
        )
        viewState.showResult(ScopeResult.Completed())
    }
}
