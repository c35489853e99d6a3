package com.gartavio.womancalendar.onboarding.tiredness.flow.main.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import mainflowstep.TirednessMainFlowStep
import mainflowview.TirednessMainFlowView
import stepresult.StepResult

class TirednessMainFlowPresenter : OnBoardingScopePresenter<TirednessMainFlowStep, TirednessMainFlowView>() {

    override fun getFirstStep(): TirednessMainFlowStep.Start = TirednessMainFlowStep.Start

    override fun getNextStep(currentStep: TirednessMainFlowStep, result: StepResult): TirednessMainFlowStep? {
        return when (currentStep) {
            is TirednessMainFlowStep.Start -> TirednessMainFlowStep.Quiz
            is TirednessMainFlowStep.Quiz -> {
                // The quiz scope reports its point total as an Int in the Next extras. Any other
                // result gives null, which ends the flow without showing Result.
                val extras = (result as? StepResult.Next)?.extras as? Int
                extras?.let { TirednessMainFlowStep.Result(it) }
            }
            is TirednessMainFlowStep.Result -> null
        }
    }

    override fun createDefaultResult(currentStep: TirednessMainFlowStep, stepResult: StepResult): StepResult.Next {
        return StepResult.Next()
    }

    override fun onScopeClosed(scopeResult: StepResult) {
        // The flow closes whatever the result is, because Result is the last step.
        viewState.close()
    }
}
