/*
 * Handles the continue button of the tiredness assessment description step. It logs an analytics
 * answer tagged with the tiredness assessment and the first assessment step, then completes the
 * step with an empty completed result. No other state or input is involved.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.description.tiredness.mvp

import c30.TirednessAssessmentDescriptionStepView
import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.TrackEventUseCase
import assessment.Assessment
import assessment.AssessmentAnswer
import scope.ScopeResult
import app.onboarding5.OnboardingStep
import javax.inject.Inject

class TirednessAssessmentDescriptionStepPresenter @Inject constructor(
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<TirednessAssessmentDescriptionStepView>() {

    fun onContinueClicked() {
        trackEventUseCase.trackWithDefault(
            AssessmentAnswer(
                Assessment.TIREDNESS.analyticsName,
                OnboardingStep.ASSESSMENT_STEP_0.analyticsName
            ),
            null
        )

        viewState.showResult(ScopeResult.Completed())
    }
}
