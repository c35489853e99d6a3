package com.gartavio.womancalendar.onboarding.app.step.discharge.block.mvp

import stepresult.StepResult
import dischargeblock.DischargeBlockStep
import dischargeblockview.DischargeBlockView
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import usecase.HaveNewDischargeUseCase

class DischargeBlockPresenter constructor(
    private val haveNewDischargeUseCase: HaveNewDischargeUseCase
) : OnBoardingScopePresenter<DischargeBlockStep, DischargeBlockView>() {

    override fun createInitialStep(): DischargeBlockStep {
        // The flag is read once, when the initial step is created; later changes to it do not
        // reach this step.
        val showNewDischarge = haveNewDischargeUseCase.executeNonNull(null, false)
        return DischargeBlockStep.Initial(showNewDischarge)
    }

    override fun getNextStep(
        currentStep: DischargeBlockStep,
        result: StepResult
    ): DischargeBlockStep? {
        // Two-step flow. Initial always leads to Finish, and Finish yields null, ending the block
        // whatever result is passed in.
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

    override fun getStepResult(
        currentStep: DischargeBlockStep,
        stepResult: StepResult
    ): StepResult.SuccessStepResult {
        // Every step reports plain success with no extras, whatever stepResult holds.
        return StepResult.SuccessStepResult()
    }

}
