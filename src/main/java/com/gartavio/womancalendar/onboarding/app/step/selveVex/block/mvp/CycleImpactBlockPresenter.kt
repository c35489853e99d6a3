/*
 * Steps a scope through Start, Second, Third and End, with nextStep returning null once the
 * current step is End. resolveScopeResult always yields an empty Completed, whatever step or
 * result it is given. Only the answer given on Start is kept: a Completed result carrying a
 * ResourceAnswer is mapped by CycleImpactBlockMapper and passed to the sleep-quality use case.
 */
package com.gartavio.womancalendar.onboarding.app.step.selveVex.block.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import selvevex.CycleImpactBlockMapper
import selvevex.CycleImpactBlockStep
import cycleimpactview.CycleImpactBlockView
import scope.ScopeResult
import app.onboarding4.SaveUserSleepQualityAction

class CycleImpactBlockPresenter(
    private val saveSleepQualityUseCase: SaveUserSleepQualityAction
) : OnBoardingScopePresenter<CycleImpactBlockStep, CycleImpactBlockView>() {

    override fun createFirstStep(): CycleImpactBlockStep.Start {
        return CycleImpactBlockStep.Start
    }

    override fun resolveScopeResult(
        currentStep: CycleImpactBlockStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    override fun nextStep(
        currentStep: CycleImpactBlockStep,
        result: ScopeResult
    ): CycleImpactBlockStep? {
        if (currentStep is CycleImpactBlockStep.Start) {
            // The answer is saved while leaving Start, and results from the later steps are never
            // saved.
            saveResult(result)
            return CycleImpactBlockStep.Second
        }
        if (currentStep is CycleImpactBlockStep.Second) {
            return CycleImpactBlockStep.Third
        }
        if (currentStep is CycleImpactBlockStep.Third) {
            return CycleImpactBlockStep.End
        }
        if (currentStep !is CycleImpactBlockStep.End) {
            throw NoWhenBranchMatchedException()
        }
        return null
    }

    private fun saveResult(result: ScopeResult) {
        // A non-Completed result, a null value, or a value that is not a ResourceAnswer returns
        // here without saving anything.
        val scopeResult = (result as? ScopeResult.Completed)?.value as? ResourceAnswer ?: return

        saveSleepQualityUseCase.executeOrDefault(CycleImpactBlockMapper.map(scopeResult), Unit)
    }
}
