/*
 * Ends the conception chances onboarding step: when the view calls proceed, the step's analytics
 * event is logged and then the step is finished.
 */
package com.gartavio.womancalendar.onboarding.app.step.conception.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import conception.ConceptionChancesView
import scope.ScopeResult
import javax.inject.Inject

class ConceptionChancesPresenter @Inject constructor(private val trackEventUseCase: TrackEventUseCase) :
    OnBoardingStepPresenter<ConceptionChancesView>() {

    fun proceed() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.CONCEPTION_CHANCES), null)
        // The completed result is built with no argument, so no value is passed on from this step.
        viewState.finishStep(ScopeResult.Completed())
    }

}
