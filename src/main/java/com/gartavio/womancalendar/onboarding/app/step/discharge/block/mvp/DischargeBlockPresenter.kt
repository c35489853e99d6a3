/*
 * Runs a two-step discharge onboarding block. The first step carries a feature flag, Initial moves
 * to Finish, and Finish yields no next step. Every step resolves to an empty Completed result.
 */
package com.gartavio.womancalendar.onboarding.app.step.discharge.block.mvp

import scope.ScopeResult
import dischargeblock.DischargeBlockStep
import dischargeblockview.DischargeBlockView
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import app.feature.DisabledFeatureUseCase as HaveNewDischargeUseCase

class DischargeBlockPresenter constructor(
    private val haveNewDischargeUseCase: HaveNewDischargeUseCase
) : OnBoardingScopePresenter<DischargeBlockStep, DischargeBlockView>() {

    override fun createFirstStep(): DischargeBlockStep {
        // The flag is read once, when the first step is built, with null as the argument and false
        // as the default value.
        val showNewDischarge = haveNewDischargeUseCase.executeOrDefault(null, false)
        return DischargeBlockStep.Initial(showNewDischarge)
    }

    override fun nextStep(
        currentStep: DischargeBlockStep,
        result: ScopeResult
    ): DischargeBlockStep? {
        // The when is an exhaustive expression, so a new step subtype will not compile until it
        // gets a branch here.
        val nextStep = when (currentStep) {
            is DischargeBlockStep.Initial -> {
                DischargeBlockStep.Finish
            }
            is DischargeBlockStep.Finish -> {
                null
            }
        }
        return nextStep
    }

    override fun resolveScopeResult(
        currentStep: DischargeBlockStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

}
