/*
 * Holds the analysis type for one onboarding step and pushes it to the view. On continue, it
 * records that type as an analytics event and then advances to the next step.
 */
package com.gartavio.womancalendar.onboarding.app.step.ai.mvp

import app.content2.TrackEventUseCase
import app.onboarding.OnboardingEvent
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import insight.ai.InsightStep
import onboarding.view.ai.AiTypeView
import javax.inject.Inject

class AiAnalysisPresenter @Inject constructor(
    private val trackEventUseCase: TrackEventUseCase,
) : OnBoardingStepPresenter<AiTypeView>() {

    private var aiType: InsightStep? = null

    fun setAiType(aiType: InsightStep) {
        this.aiType = aiType
        viewState.showAiType(aiType)
    }

    /**
     * Tracks the shown analysis type as set, then moves to the next step.
     */
    fun onContinue() {
        // If setAiType was never called, no event is sent, but onNext still runs.
        aiType?.let { trackEventUseCase.execute(OnboardingEvent.resultSet(it.analyticsStep)) }
        onNext()
    }
}
