/*
 * Runs a two-step onboarding flow that starts with Loading and moves to LifestyleStatement only
 * when loading completes with a String payload; any other result, and any step after Loading,
 * yields null so no further step follows. The payload is parsed into storyId, the one piece of
 * state shared between nextStep and showScopeResult. That state decides the ending: the view shows
 * the stored story, or closes if none was stored.
 */
package com.gartavio.womancalendar.onboarding.premium.flow.main.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.onboarding3.OnboardingState
import premiumflowview.LorviNiaMainFlowView
import scope.ScopeResult
import app.common.StoryId

class LorviNiaMainFlowPresenter :
    OnBoardingScopePresenter<OnboardingState, LorviNiaMainFlowView>() {

    /**
     * Set only in nextStep, so it stays uninitialized whenever loading completed without a String
     * payload.
     */
    private lateinit var storyId: StoryId

    override fun createFirstStep(): OnboardingState.Loading {
        return OnboardingState.Loading
    }

    override fun nextStep(currentStep: OnboardingState, result: ScopeResult): OnboardingState? {
        return when (currentStep) {
            is OnboardingState.Loading -> {
                val payload = (result as? ScopeResult.Completed)?.value as? String
                if (payload != null) {
                    storyId = StoryId.fromString(payload)
                    OnboardingState.LifestyleStatement
                } else {
                    null
                }
            }

            else -> null
        }
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        // The isInitialized check avoids the exception lateinit throws on read, for example when
        // loading reported Completed(null).
        if (scopeResult == ScopeResult.Finished || !this::storyId.isInitialized) {
            viewState.close()
        } else {
            showStory()
        }
    }

    private fun showStory() {
        viewState.showStory(storyId)
    }

    override fun resolveScopeResult(
        currentStep: OnboardingState,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        // Ignores both arguments and always returns an empty Completed.
        return ScopeResult.Completed()
    }

}
