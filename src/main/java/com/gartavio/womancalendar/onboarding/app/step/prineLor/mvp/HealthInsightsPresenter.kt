package com.gartavio.womancalendar.onboarding.app.step.prineLor.mvp

import app.content2.TrackEventUseCase
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingStep
import app.onboarding.step3.MarkerView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import javax.inject.Inject

/**
 * The health insights step: the only action is continuing, which is tracked and ends the step.
 */
class HealthInsightsPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<MarkerView>() {

    fun onNextClicked() {
        trackEventUseCase.executeOrDefault(OnboardingEvent.resultSet(OnboardingStep.HEALTH_INSIGHTS), null)
        onNext()
    }
}
