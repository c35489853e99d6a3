/*
 * Presenter for the about-cycle onboarding step. When the user continues, it records a "set"
 * onboarding event for ABOUT_CYCLE and then hands the view state a Completed result that carries
 * no value.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycle.mvp

import aboutcycle.AboutCycleView
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult

class AboutCyclePresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<AboutCycleView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.ABOUT_CYCLE),
            null
        )
        viewState.showResult(ScopeResult.Completed())
    }
}
