/*
 * Shows one of three sex-related insight intercuts, then, on continue, logs the matching analytics
 * step and completes. setIntercut must be called before the view first attaches, because
 * onFirstViewAttach reads the lateinit intercut to show it.
 */
package com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp

import analytics.TrackEventUseCase
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import app.onboarding.insight.InsightType
import intercut.SexBlockIntercutView
import moxy.InjectViewState
import app.onboarding5.OnboardingEvent
import app.onboarding5.OnboardingStep
import scope.ScopeResult.Completed
import javax.inject.Inject

@InjectViewState
class SexBlockIntercutPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<SexBlockIntercutView>() {

    /**
     * Stays uninitialized until setIntercut is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var intercut: InsightType

    /**
     * The when is exhaustive over InsightType, so a new insight type will not compile here until
     * it is mapped. For example, PATTERNS maps to DISCOVER_SEX_PATTERNS.
     */
    private fun InsightType.toAnalyticsStep(): OnboardingStep {
        return when (this) {
            InsightType.LEARN -> OnboardingStep.LEARN_ABOUT_SEX
            InsightType.PATTERNS -> OnboardingStep.DISCOVER_SEX_PATTERNS
            InsightType.HONEST -> OnboardingStep.THANKS_FOR_HONEST
        }
    }

    fun onContinue() {
        trackEventUseCase.trackWithDefault(
            OnboardingEvent.set(intercut.toAnalyticsStep()),
            null,
        )
        viewState.completeStep(Completed())
    }

    fun setIntercut(intercut: InsightType) {
        this.intercut = intercut
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showIntercut(intercut)
    }
}
