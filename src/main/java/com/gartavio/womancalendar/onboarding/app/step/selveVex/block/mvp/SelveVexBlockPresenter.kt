package com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import selvevex.SelveVexBlockMapper
import selvevex.SelveVexBlockStep
import cycleimpactview.SelveVexBlockView
import scope.ScopeResult
import app.onboarding4.SaveUserSleepQualityAction

/**
 * Walks Start, Second, Third, End. Only the answer given on Start is saved.
 */
class SelveVexBlockPresenter(
    private val saveSleepQualityUseCase: SaveUserSleepQualityAction
) : OnBoardingScopePresenter<SelveVexBlockStep, SelveVexBlockView>() {

    override fun createFirstStep(): SelveVexBlockStep.Start {
        return SelveVexBlockStep.Start
    }

    /**
     * Every step reports an empty Completed result, whatever stepResult holds.
     */
    override fun resolveScopeResult(
        currentStep: SelveVexBlockStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    override fun nextStep(
        currentStep: SelveVexBlockStep,
        result: ScopeResult
    ): SelveVexBlockStep? {
        if (currentStep is SelveVexBlockStep.Start) {
            // Saving happens only when leaving Start; later steps pass their results through
            // unused.
            saveResult(result)
            return SelveVexBlockStep.Second
        }
        if (currentStep is SelveVexBlockStep.Second) {
            return SelveVexBlockStep.Third
        }
        if (currentStep is SelveVexBlockStep.Third) {
            return SelveVexBlockStep.End
        }
        // Any step type outside these four throws. End returns null, which ends the sequence.
        if (currentStep !is SelveVexBlockStep.End) {
            throw NoWhenBranchMatchedException()
        }
        return null
    }

    private fun saveResult(result: ScopeResult) {
        // Results that are not Completed, or whose payload is not a ResourceAnswer, are dropped
        // without saving.
        val scopeResult = (result as? ScopeResult.Completed)?.value as? ResourceAnswer ?: return

        saveSleepQualityUseCase.executeOrDefault(SelveVexBlockMapper.map(scopeResult), Unit)
    }
}
