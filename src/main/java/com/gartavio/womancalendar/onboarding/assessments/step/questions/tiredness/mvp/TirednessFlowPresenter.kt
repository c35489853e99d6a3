/*
 * Runs a ten-step assessment and scores it from the points carried by each answer. Each call to
 * nextStep records the finished step's points, recomputes totalScore and returns the next step,
 * from FirstStep through TenthStep, with null after TenthStep. showScopeResult closes the view on
 * Finished and otherwise passes totalScore on as a Completed result. resolveScopeResult returns an
 * empty Completed for every step.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import scope.ScopeResult
import tirednessflow.TirednessFlowView
import tirednesssteps.TirednessFlowStep

class TirednessFlowPresenter : OnBoardingScopePresenter<TirednessFlowStep, TirednessFlowView>() {

    /**
     * This is the sum of the latest points recorded for each step, so a step passed through twice
     * counts only its last answer.
     */
    private var totalScore: Int = 0

    /**
     * This map holds the latest points for each step, and answering a step again overwrites its
     * entry, so totalScore never counts that step twice.
     */
    private val stepScores = mutableMapOf<TirednessFlowStep, Int>()

    override fun createFirstStep(): TirednessFlowStep.FirstStep = TirednessFlowStep.FirstStep

    override fun nextStep(
        currentStep: TirednessFlowStep,
        result: ScopeResult
    ): TirednessFlowStep? {
        val answer = (result as? ScopeResult.Completed)?.value as? AssessmentAnswer
        // Points default to 0 when the result is not Completed or its value is not an
        // AssessmentAnswer.
        stepScores[currentStep] = answer?.points ?: 0
        totalScore = stepScores.values.sum()

        // This when has no else branch, so adding a TirednessFlowStep subtype requires a
        // transition here before the code compiles.
        return when (currentStep) {
            is TirednessFlowStep.FirstStep -> TirednessFlowStep.SecondStep
            is TirednessFlowStep.SecondStep -> TirednessFlowStep.ThirdStep
            is TirednessFlowStep.ThirdStep -> TirednessFlowStep.FourthStep
            is TirednessFlowStep.FourthStep -> TirednessFlowStep.FifthStep
            is TirednessFlowStep.FifthStep -> TirednessFlowStep.SixthStep
            is TirednessFlowStep.SixthStep -> TirednessFlowStep.SeventhStep
            is TirednessFlowStep.SeventhStep -> TirednessFlowStep.EighthStep
            is TirednessFlowStep.EighthStep -> TirednessFlowStep.NinthStep
            is TirednessFlowStep.NinthStep -> TirednessFlowStep.TenthStep
            is TirednessFlowStep.TenthStep -> null
        }
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        if (scopeResult == ScopeResult.Finished) {
            viewState.close()
        } else {
            // Any result other than Finished reports the total, e.g. ten answers worth 1 point each
            // give Completed(10).
            super.showScopeResult(ScopeResult.Completed(totalScore))
        }
    }

    override fun resolveScopeResult(currentStep: TirednessFlowStep, stepResult: ScopeResult)
            : ScopeResult.Completed = ScopeResult.Completed()
}
