/*
 * Shows the intro reviews one at a time, at indices 0 to 2, and tells the view both the index it
 * leaves and the index it shows. Each next click moves one review forward. At the last index, or
 * at once when the only-one-review flag is set, the click tracks an onboarding event and completes
 * the step. The flag must be set before the click it should affect.
 */
package com.gartavio.womancalendar.onboarding.app.step.intro.mvp

import analytics.TrackEventUseCase
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import pelravo.IntroStepView
import moxy.InjectViewState
import scope.ScopeResult

@InjectViewState
class IntroStepPresenter(
    private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<IntroStepView>() {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private var reviewIndex = 0
    private var onlyOneReview = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The first review has no previous index, so null is sent with the starting index 0.
        viewState.showReviewIndex(null, reviewIndex)
    }

    fun onNextClick() {
        // Move on to the next review until the last index (2) is reached
        if (!onlyOneReview && reviewIndex < 2) {
            setReviewIndex(reviewIndex + 1)
        } else {
            // The tracked step tells the one-review flow apart from the flow that walks through
            // all three indices.
            val step = if (onlyOneReview) OnboardingStep.INTRO_ONLY_ONE_REVIEW
            else OnboardingStep.INTRO

            trackEventUseCase.trackWithDefault(OnboardingEvent.create(step), null)
            viewState.showResult(ScopeResult.Completed())
        }
    }

    fun setOnlyOneReview(isOnlyOneReview: Boolean) {
        this.onlyOneReview = isOnlyOneReview
    }

    fun setReviewIndex(index: Int) {
        // Repeat indices are skipped. The old index goes to the view before the field is
        // overwritten.
        if (index == reviewIndex) return
        viewState.showReviewIndex(this.reviewIndex, index)
        reviewIndex = index
    }
}
