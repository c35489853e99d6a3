package com.gartavio.womancalendar.onboarding.common.scope.flowresult

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import mvp.BaseMvpView
import scope.ScopeResult
import stepresult.StepResult

/**
 * OnBoardingScopePresenter for a flow written over step results: the flow gives its first step,
 * maps each finished step and its StepResult to the next step (null ends the scope), and gives the
 * result the flow ends with. A Completed step reaches the flow as a SuccessStepResult holding its
 * value and a skipped one as SkipStepResult; the flow's result goes back as the ScopeResult of the
 * same outcome.
 */
abstract class FlowResultScopePresenter<Step : Any, V : BaseMvpView<Step>> : OnBoardingScopePresenter<Step, V>() {

    abstract fun getFirstStep(): Step

    abstract fun getNextStep(currentStep: Step, result: StepResult): Step?

    abstract fun getFlowResult(currentStep: Step, stepResult: StepResult): StepResult

    override fun createFirstStep(): Step = getFirstStep()

    override fun nextStep(currentStep: Step, result: ScopeResult): Step? =
        getNextStep(currentStep, result.toStepResult())

    override fun resolveScopeResult(currentStep: Step, stepResult: ScopeResult): ScopeResult =
        ScopeResult.from(getFlowResult(currentStep, stepResult.toStepResult())) ?: stepResult

    /**
     * The reverse of ScopeResult.from for the results the flow reads.
     */
    private fun ScopeResult.toStepResult(): StepResult = when (this) {
        is ScopeResult.Completed -> StepResult.SuccessStepResult(value)
        ScopeResult.Skip -> StepResult.SkipStepResult
        ScopeResult.Back -> StepResult.Back
        ScopeResult.Finished -> StepResult.Finish
    }
}
