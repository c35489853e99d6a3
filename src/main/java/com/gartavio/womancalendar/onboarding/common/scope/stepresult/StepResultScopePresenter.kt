package com.gartavio.womancalendar.onboarding.common.scope.stepresult

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import mvp.BaseMvpView
import scope.ScopeResult
import stepresult.StepResult

/**
 * OnBoardingScopePresenter for a flow written over step results: the flow gives its start step,
 * maps each finished step and its StepResult to the next step (null ends the scope), and gives the
 * result the scope ends with. Each ScopeResult reaches the flow as the StepResult of the same
 * outcome, and the flow's result goes back as the ScopeResult of its outcome.
 */
abstract class StepResultScopePresenter<Step : Any, V : BaseMvpView<Step>> : OnBoardingScopePresenter<Step, V>() {

    abstract fun getStartStep(): Step

    abstract fun getNextStep(currentStep: Step, result: StepResult): Step?

    abstract fun getDefaultResult(currentStep: Step, stepResult: StepResult): StepResult

    override fun createFirstStep(): Step = getStartStep()

    override fun nextStep(currentStep: Step, result: ScopeResult): Step? =
        getNextStep(currentStep, toStepResult(result))

    override fun resolveScopeResult(currentStep: Step, stepResult: ScopeResult): ScopeResult =
        ScopeResult.from(getDefaultResult(currentStep, toStepResult(stepResult))) ?: stepResult

    /**
     * The reverse of ScopeResult.from: a Completed value becomes the Success value.
     */
    protected open fun toStepResult(result: ScopeResult): StepResult = when (result) {
        is ScopeResult.Completed -> StepResult.Success(result.value)
        ScopeResult.Back -> StepResult.Back
        ScopeResult.Skip -> StepResult.Skipped
        ScopeResult.Finished -> StepResult.Finish
    }
}
