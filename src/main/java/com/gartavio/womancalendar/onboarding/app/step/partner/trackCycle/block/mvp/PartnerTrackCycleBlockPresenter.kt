package com.gartavio.womancalendar.onboarding.app.step.partner.trackCycle.block.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import cycleblock.PartnerTrackCycleBlockView
import cyclesteps.PartnerTrackCycleStep
import scope.ScopeResult

class PartnerTrackCycleBlockPresenter : OnBoardingScopePresenter<PartnerTrackCycleStep, PartnerTrackCycleBlockView>() {
    override fun createFirstStep(): PartnerTrackCycleStep.PartnerQuestion = PartnerTrackCycleStep.PartnerQuestion

    /**
     * Order is question, intercut, finish, with no details step. Skipping the question ends the
     * block.
     */
    override fun nextStep(currentStep: PartnerTrackCycleStep, result: ScopeResult): PartnerTrackCycleStep? {
        return when (currentStep) {
            is PartnerTrackCycleStep.PartnerQuestion ->
                if (result !is ScopeResult.Skip) {
                    // A null answer from non-Completed results or other data counts as having a
                    // partner and moves on.
                    val answer = (result as? ScopeResult.Completed)?.value as? Answer
                    // Answering that there is no partner ends the block
                    if (answer?.analyticsName != "I don't have a partner") PartnerTrackCycleStep.PartnerIntercut else null
                } else null
            is PartnerTrackCycleStep.PartnerIntercut -> PartnerTrackCycleStep.PartnerFinish
            is PartnerTrackCycleStep.PartnerFinish -> null
        }
    }

    /**
     * Every step gives an empty Completed, whatever its own result held.
     */
    override fun resolveScopeResult(currentStep: PartnerTrackCycleStep, stepResult: ScopeResult): ScopeResult.Completed = ScopeResult.Completed()
}
