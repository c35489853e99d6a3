package com.gartavio.womancalendar.onboarding.tiredness.flow.main.mvp

import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import mainflowstep.TirednessMainFlowStep
import mainflowview.TirednessMainFlowView
import scope.ScopeResult

class TirednessMainFlowPresenter : OnBoardingScopePresenter<TirednessMainFlowStep, TirednessMainFlowView>() {

    override fun createFirstStep(): TirednessMainFlowStep.Start = TirednessMainFlowStep.Start

    override fun nextStep(currentStep: TirednessMainFlowStep, result: ScopeResult): TirednessMainFlowStep? {
        return when (currentStep) {
            is TirednessMainFlowStep.Start -> TirednessMainFlowStep.Quiz
            is TirednessMainFlowStep.Quiz -> {
                // The quiz scope reports its point total as an Int in the Completed value. Any other
                // result gives null, which ends the flow without showing Result.
                val extras = (result as? ScopeResult.Completed)?.value as? Int
                extras?.let { TirednessMainFlowStep.Result(it) }
            }
            is TirednessMainFlowStep.Result -> null
        }
    }

    override fun resolveScopeResult(currentStep: TirednessMainFlowStep, stepResult: ScopeResult): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        // The flow closes whatever the result is, because Result is the last step.
        viewState.close()
    }
}
