/*
 * Runs the Kotex flow through Start, Result and End, then ends with no further step. The Start
 * step's completed value, if it is an Int, becomes the Result step's argument. Any scope result
 * closes the view.
 */
package com.gartavio.womancalendar.onboarding.assessments.flow.kotex.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import kotexstep.KotexFlowStep
import kotexview.KotexFlowView
import scope.ScopeResult
import javax.inject.Inject

class KotexMainFlowPresenter @Inject constructor() : OnBoardingScopePresenter<KotexFlowStep, KotexFlowView>() {

    private var selectedValue: Int? = null

    override fun showScopeResult(scopeResult: ScopeResult) {
        viewState.close()
    }

    override fun createFirstStep(): KotexFlowStep.Start = KotexFlowStep.Start

    override fun resolveScopeResult(currentStep: KotexFlowStep, stepResult: ScopeResult): ScopeResult.Completed = ScopeResult.Completed()

    override fun nextStep(currentStep: KotexFlowStep, result: ScopeResult): KotexFlowStep? = when (currentStep) {
        is KotexFlowStep.Start -> {
            // A missing or non-Int value leaves selectedValue null, so null is returned and no
            // Result step follows.
            selectedValue = (result as? ScopeResult.Completed)?.value as? Int
            selectedValue?.let { KotexFlowStep.Result(it) }
        }

        is KotexFlowStep.Result -> KotexFlowStep.End
        is KotexFlowStep.End -> null
    }
}
