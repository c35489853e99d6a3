/*
 * Runs a fixed three-step sequence (Phase, then Next, then Done), and each step carries the same
 * cycle phase found from a day of the cycle. determineNextPhase has to be called before
 * createFirstStep, because every step reads nextPhase.
 */
package com.gartavio.womancalendar.onboarding.app.step.phase.block.mvp

import blockstep.CyclePhaseBlockStep
import blockview.CyclePhaseBlockView
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.cycle3.CyclePhase
import cycleusecase.FindNextCyclePhaseUseCase
import scope.ScopeResult

class CyclePhaseBlockPresenter(
    private val findNextCyclePhase: FindNextCyclePhaseUseCase,
) :
    OnBoardingScopePresenter<CyclePhaseBlockStep, CyclePhaseBlockView>() {

    /**
     * Reading this before determineNextPhase has run throws UninitializedPropertyAccessException.
     */
    private lateinit var nextPhase: CyclePhase

    override fun createFirstStep(): CyclePhaseBlockStep.Phase {
        return CyclePhaseBlockStep.Phase(nextPhase)
    }

    override fun nextStep(
        currentStep: CyclePhaseBlockStep,
        result: ScopeResult,
    ): CyclePhaseBlockStep? {
        // Step results never change the order, and returning null after Done ends the sequence.
        // resolveScopeResult reports Completed for any step.
        return when (currentStep) {
            is CyclePhaseBlockStep.Phase -> CyclePhaseBlockStep.Next(nextPhase)
            is CyclePhaseBlockStep.Next -> CyclePhaseBlockStep.Done(nextPhase)
            is CyclePhaseBlockStep.Done -> null
        }
    }

    override fun resolveScopeResult(
        currentStep: CyclePhaseBlockStep,
        stepResult: ScopeResult,
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    fun determineNextPhase(dayOfCycle: Int) {
        nextPhase = findNextCyclePhase.executeNonNull(dayOfCycle, CyclePhase.MenstruationPhase)
    }
}
