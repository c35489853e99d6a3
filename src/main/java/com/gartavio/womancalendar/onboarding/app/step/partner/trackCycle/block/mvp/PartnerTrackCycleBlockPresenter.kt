package com.gartavio.womancalendar.onboarding.app.step.partner.trackCycle.block.mvp

import choice.ChoiceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import cycleblock.PartnerTrackCycleBlockView
import cyclesteps.PartnerTrackCycleStep
import stepresult.StepResult

class PartnerTrackCycleBlockPresenter : OnBoardingScopePresenter<PartnerTrackCycleStep, PartnerTrackCycleBlockView>() {
    override fun getFirstStep(): PartnerTrackCycleStep.PartnerQuestion = PartnerTrackCycleStep.PartnerQuestion

    /**
     * Order is question, intercut, finish, with no details step. Skipping the question ends the
     * block.
     */
    override fun getNextStep(currentStep: PartnerTrackCycleStep, result: StepResult): PartnerTrackCycleStep? {
        return when (currentStep) {
            is PartnerTrackCycleStep.PartnerQuestion ->
                if (result !is StepResult.Skip) {
                    // A null answer from non-Complete results or other data counts as having a
                    // partner and moves on.
                    val answer = (result as? StepResult.Complete)?.data as? ChoiceAnswer
                    // Answering that there is no partner ends the block
                    if (answer?.value != "I don't have a partner") PartnerTrackCycleStep.PartnerIntercut else null
                } else null
            is PartnerTrackCycleStep.PartnerIntercut -> PartnerTrackCycleStep.PartnerFinish
            is PartnerTrackCycleStep.PartnerFinish -> null
        }
    }

    /**
     * Every step gives an empty Complete, whatever its own result held.
     */
    override fun buildStepResult(currentStep: PartnerTrackCycleStep, stepResult: StepResult): StepResult.Complete = StepResult.Complete()
}
