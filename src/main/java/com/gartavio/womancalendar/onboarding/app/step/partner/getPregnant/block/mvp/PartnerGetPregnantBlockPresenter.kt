package com.gartavio.womancalendar.onboarding.app.step.partner.getPregnant.block.mvp

import choice.ChoiceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import pregnancyblock.PartnerGetPregnantBlockView
import pregnancysteps.PartnerGetPregnantStep
import stepresult.StepResult

class PartnerGetPregnantBlockPresenter : OnBoardingScopePresenter<PartnerGetPregnantStep, PartnerGetPregnantBlockView>() {
    override fun getFirstStep(): PartnerGetPregnantStep.PartnerQuestion = PartnerGetPregnantStep.PartnerQuestion

    /**
     * Order is question, intercut, details, finish. Skipping the question ends the block.
     */
    override fun getNextStep(currentStep: PartnerGetPregnantStep, result: StepResult): PartnerGetPregnantStep? {
        return when (currentStep) {
            is PartnerGetPregnantStep.PartnerQuestion ->
                if (result !is StepResult.Skip) {
                    // If the result is not a Complete, or its data is not a ChoiceAnswer, answer
                    // is null. That is not the no-partner value, so the block continues.
                    val answer = (result as? StepResult.Complete)?.data as? ChoiceAnswer
                    // Answering that there is no partner ends the block
                    if (answer?.value != "I don't have a partner") PartnerGetPregnantStep.PartnerIntercut else null
                } else null
            is PartnerGetPregnantStep.PartnerIntercut -> PartnerGetPregnantStep.PartnerDetails
            is PartnerGetPregnantStep.PartnerDetails -> PartnerGetPregnantStep.PartnerFinish
            is PartnerGetPregnantStep.PartnerFinish -> null
        }
    }

    /**
     * Every step gives an empty Complete, whatever its own result held.
     */
    override fun buildStepResult(currentStep: PartnerGetPregnantStep, stepResult: StepResult): StepResult.Complete = StepResult.Complete()
}
