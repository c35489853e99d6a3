/*
 * Runs a three-step flow and turns its answers into one score. Each time a step completes,
 * nextStep records that step's points in stepScores and returns the following step, from FirstStep
 * to ThirdStep, with null after ThirdStep. When the flow reports its result, showScopeResult
 * closes the view on Finished and otherwise sends on the sum of the recorded points.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.kotex.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import kotexsteps.KotexFlowStep
import scoped.ScopedView
import scope.ScopeResult

class KotexFlowPresenter : OnBoardingScopePresenter<KotexFlowStep, ScopedView>() {

    /**
     * This map is keyed by step, so answering a step again replaces its earlier points instead of
     * adding to them.
     */
    private val stepScores = mutableMapOf<KotexFlowStep, Int>()

    override fun resolveScopeResult(currentStep: KotexFlowStep, stepResult: ScopeResult): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    override fun createFirstStep(): KotexFlowStep.FirstStep {
        return KotexFlowStep.FirstStep
    }

    override fun nextStep(currentStep: KotexFlowStep, result: ScopeResult): KotexFlowStep? {
        val answer = (result as? ScopeResult.Completed)?.value as? AssessmentAnswer
        stepScores[currentStep] = answer?.points ?: 0

        return when (currentStep) {
            is KotexFlowStep.FirstStep -> KotexFlowStep.SecondStep
            is KotexFlowStep.SecondStep -> KotexFlowStep.ThirdStep
            is KotexFlowStep.ThirdStep -> null
        }
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        if (scopeResult == ScopeResult.Finished) {
            viewState.close()
        } else {
            // Any result other than Finished reports the summed step scores, e.g. 2, 0 and 3 give 5.
            super.showScopeResult(ScopeResult.Completed(stepScores.values.sum()))
        }
    }
}
