/*
 * Presents the lifestyle statement step: on first attach it shows the user's lifestyle from
 * GetUserLifestyleAction. Continuing and finishing each log an ABOUT_ACTIVITY analytics event.
 * Continuing also reports an empty Completed result, and the main flow's nextStep turns that
 * result into null for this step.
 */
package com.gartavio.womancalendar.onboarding.premium.step.lifestyle.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import onboarding7.Lifestyle
import app.onboarding4.GetUserLifestyleAction
import lifestyleview.LifestyleStatementView
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult
import javax.inject.Inject

class LifestyleStatementStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
    private val getLifestyleUseCase: GetUserLifestyleAction
) : OnBoardingStepPresenter<LifestyleStatementView>() {

    override fun onFinish() {
        // The finish event is logged before super.onFinish runs.
        trackEventUseCase.trackWithDefault(OnboardingEvent.finish(OnboardingStep.ABOUT_ACTIVITY), null)
        super.onFinish()
    }

    fun onContinue() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.next(OnboardingStep.ABOUT_ACTIVITY), null)
        // The result carries no value, because the flow needs nothing from this step.
        viewState.showResult(ScopeResult.Completed())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not on every reattach, so the lifestyle is read a single time.
        viewState.showLifestyle(
            lifestyle = getLifestyleUseCase.execute(null, Lifestyle.NONE)
        )
    }


}
