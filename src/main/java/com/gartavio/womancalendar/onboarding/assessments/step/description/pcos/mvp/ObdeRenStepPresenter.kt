/*
 * Handles the two buttons of a PCOS assessment description step, and both branch on whether the
 * profile has an assessment already passed. Continue first logs an analytics answer for the first
 * assessment step. It then either completes the step or opens the assessment. Close either
 * completes the step or closes the view.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.description.pcos.mvp

import com.gartavio.womancalendar.onboarding.common.step.mvp.OnBoardingStepPresenter
import analytics.TrackEventUseCase
import assessment.Assessment
import assessment.AssessmentAnswer
import scope.ScopeResult
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import z20.ObdeRenStepView
import app.onboarding5.OnboardingStep
import javax.inject.Inject

class ObdeRenStepPresenter @Inject constructor(
        private val getProfileUseCase: GetProfileUseCase,
        private val trackEventUseCase: TrackEventUseCase
) : OnBoardingStepPresenter<ObdeRenStepView>() {

    /**
     * The profile is fetched again from the use case on every access. A missing profile throws, so
     * neither click handler can go on without one.
     */
    private val profile: Profile
        get() = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")

    fun onContinueClicked() {
        trackEventUseCase.trackWithDefault(
            AssessmentAnswer(
                Assessment.PCOS.analyticsName,
                OnboardingStep.ASSESSMENT_STEP_0.analyticsName
            ),
            null
        )

        if (profile.isAssessmentPassed) {
            viewState.showResult(ScopeResult.Completed())
        } else {
            viewState.showAssessment()
        }
    }

    fun onCloseClicked() {
        if (profile.isAssessmentPassed) {
            viewState.showResult(ScopeResult.Completed())
        } else {
            viewState.close()
        }
    }
}
