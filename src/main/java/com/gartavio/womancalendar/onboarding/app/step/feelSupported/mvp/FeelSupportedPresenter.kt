/*
 * Presenter for the feel-supported onboarding step. When the user continues, it tracks a "set"
 * event for FEEL_SUPPORTED, then passes an empty Completed result to the view state to close the
 * step.
 */
package com.gartavio.womancalendar.onboarding.app.step.feelSupported.mvp

import javax.inject.Inject
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import feelsupported.FeelSupportedView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult

class FeelSupportedPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<FeelSupportedView>() {

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(OnboardingStep.FEEL_SUPPORTED),
            null
        )
        viewState.showResult(ScopeResult.Completed())
    }
}
