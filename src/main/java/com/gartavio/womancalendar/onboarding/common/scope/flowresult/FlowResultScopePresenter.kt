package com.gartavio.womancalendar.onboarding.common.scope.flowresult

import com.gartavio.womancalendar.onboarding.common.scope.stepresult.StepResultScopePresenter
import mvp.BaseMvpView
import scope.ScopeResult
import stepresult.StepResult

/**
 * StepResultScopePresenter under the names of a flow that gives its first step and the result the
 * flow ends with. A Completed step reaches the flow as a SuccessStepResult holding its value and a
 * skipped one as SkipStepResult.
 */
abstract class FlowResultScopePresenter<Step : Any, V : BaseMvpView<Step>> : StepResultScopePresenter<Step, V>() {

    abstract fun getFirstStep(): Step

    abstract fun getFlowResult(currentStep: Step, stepResult: StepResult): StepResult

    override fun getStartStep(): Step = getFirstStep()

    override fun getDefaultResult(currentStep: Step, stepResult: StepResult): StepResult =
        getFlowResult(currentStep, stepResult)

    override fun toStepResult(result: ScopeResult): StepResult = when (result) {
        is ScopeResult.Completed -> StepResult.SuccessStepResult(result.value)
        ScopeResult.Skip -> StepResult.SkipStepResult
        else -> super.toStepResult(result)
    }
}
