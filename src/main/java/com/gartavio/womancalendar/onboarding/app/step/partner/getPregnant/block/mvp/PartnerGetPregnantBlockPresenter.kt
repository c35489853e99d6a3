package com.gartavio.womancalendar.onboarding.app.step.partner.getPregnant.block.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import pregnancyblock.PartnerGetPregnantBlockView
import pregnancysteps.PartnerGetPregnantStep
import scope.ScopeResult

class PartnerGetPregnantBlockPresenter : OnBoardingScopePresenter<PartnerGetPregnantStep, PartnerGetPregnantBlockView>() {
    override fun createFirstStep(): PartnerGetPregnantStep.PartnerQuestion = PartnerGetPregnantStep.PartnerQuestion

    /**
     * Order is question, intercut, details, finish. Skipping the question ends the block.
     */
    override fun nextStep(currentStep: PartnerGetPregnantStep, result: ScopeResult): PartnerGetPregnantStep? {
        return when (currentStep) {
            is PartnerGetPregnantStep.PartnerQuestion ->
                if (result !is ScopeResult.Skip) {
                    // If the result is not a Completed, or its value is not an Answer, answer
                    // is null. That is not the no-partner value, so the block continues.
                    val answer = (result as? ScopeResult.Completed)?.value as? Answer
                    // Answering that there is no partner ends the block
                    if (answer?.analyticsName != "I don't have a partner") PartnerGetPregnantStep.PartnerIntercut else null
                } else null
            is PartnerGetPregnantStep.PartnerIntercut -> PartnerGetPregnantStep.PartnerDetails
            is PartnerGetPregnantStep.PartnerDetails -> PartnerGetPregnantStep.PartnerFinish
            is PartnerGetPregnantStep.PartnerFinish -> null
        }
    }

    /**
     * Every step gives an empty Completed, whatever its own result held.
     */
    override fun resolveScopeResult(currentStep: PartnerGetPregnantStep, stepResult: ScopeResult): ScopeResult.Completed = ScopeResult.Completed()
}
