/*
 * Completes the intro review step on a single click. It tracks the INTRO_NAOMI onboarding event,
 * then hands the view a completed result, and keeps no state of its own.
 */
package com.gartavio.womancalendar.onboarding.app.step.introNaomiReview.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import introreview.IntroReviewStepView
import moxy.InjectViewState
import scope.ScopeResult
import javax.inject.Inject

@InjectViewState
class IntroNaomiReviewStepPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<IntroReviewStepView>() {

    fun onNextClick() {
        trackEventUseCase.trackWithDefault(OnboardingEvent.create(OnboardingStep.INTRO_NAOMI), null)

        viewState.showResult(ScopeResult.Completed())
    }
}
