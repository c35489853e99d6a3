/*
 * Drives the PCOS flow through Description, AssessmentBlock, Calculation and Summary, then ends
 * with no further step. The Int from the assessment block is held in selectedValue until
 * Calculation finishes and is then passed to Summary. Any scope result closes the view.
 */
package com.gartavio.womancalendar.onboarding.assessments.flow.pcos.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.assessment.AssessmentResult
import pcosview.PcosFlowView
import scope.ScopeResult
import javax.inject.Inject

class PCOSMainFlowPresenter @Inject constructor() : OnBoardingScopePresenter<AssessmentResult, PcosFlowView>() {
    private var selectedValue: Int? = null
    override fun showScopeResult(scopeResult: ScopeResult) {
        viewState.close()
    }

    override fun createFirstStep(): AssessmentResult.Description = AssessmentResult.Description

    override fun resolveScopeResult(currentStep: AssessmentResult, stepResult: ScopeResult): ScopeResult.Completed = ScopeResult.Completed()

    override fun nextStep(currentStep: AssessmentResult, result: ScopeResult): AssessmentResult? = when (currentStep) {
        is AssessmentResult.Description -> AssessmentResult.AssessmentBlock
        is AssessmentResult.AssessmentBlock -> {
            // Calculation follows even when the result is not a completed Int; selectedValue is
            // then null, so the step after Calculation is null and Summary is skipped.
            selectedValue = (result as? ScopeResult.Completed)?.value as? Int
            AssessmentResult.Calculation
        }
        is AssessmentResult.Calculation -> selectedValue?.let { AssessmentResult.Summary(it) }
        is AssessmentResult.Summary -> null
    }
}
