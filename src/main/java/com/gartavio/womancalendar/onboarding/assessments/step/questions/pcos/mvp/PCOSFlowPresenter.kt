/*
 * Steps through an eleven-step assessment and scores it from the points carried by each answer.
 * nextStep stores the current step's points, recomputes totalScore from the stored values and
 * returns the next step in a fixed order from ChoiceStep to SummaryStep, with null after
 * SummaryStep. showScopeResult closes the view when the flow is Finished and otherwise passes
 * totalScore on as a Completed result.
 */
package com.gartavio.womancalendar.onboarding.assessments.step.questions.pcos.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import pcosflow.PcosFlowView
import pcossteps.OnBoardingStep
import scope.ScopeResult

class PCOSFlowPresenter : OnBoardingScopePresenter<OnBoardingStep, PcosFlowView>() {

    /**
     * This is the sum of the latest points recorded for each step, so a step passed through twice
     * counts only its last answer.
     */
    private var totalScore: Int = 0

    /**
     * This map holds the latest points for each step, and totalScore is recomputed from it rather
     * than incremented.
     */
    private val stepScores = mutableMapOf<OnBoardingStep, Int>()

    override fun resolveScopeResult(currentStep: OnBoardingStep, stepResult: ScopeResult): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    override fun createFirstStep(): OnBoardingStep.ChoiceStep {
        return OnBoardingStep.ChoiceStep
    }

    override fun nextStep(currentStep: OnBoardingStep, result: ScopeResult): OnBoardingStep? {
        val answer = (result as? ScopeResult.Completed)?.value as? AssessmentAnswer
        // A result that is not Completed, or whose value is not an AssessmentAnswer, scores 0 for
        // this step instead of failing.
        stepScores[currentStep] = answer?.points ?: 0
        totalScore = stepScores.values.sum()

        // This when has no else branch, so a new OnBoardingStep subtype will not compile until it
        // gets a transition here.
        return when (currentStep) {
            is OnBoardingStep.ChoiceStep -> OnBoardingStep.NumberStep
            is OnBoardingStep.NumberStep -> OnBoardingStep.DateStep
            is OnBoardingStep.DateStep -> OnBoardingStep.CycleStep
            is OnBoardingStep.CycleStep -> OnBoardingStep.ToggleStep
            is OnBoardingStep.ToggleStep -> OnBoardingStep.TextStep
            is OnBoardingStep.TextStep -> OnBoardingStep.SliderStep
            is OnBoardingStep.SliderStep -> OnBoardingStep.RangeStep
            is OnBoardingStep.RangeStep -> OnBoardingStep.BooleanStep
            is OnBoardingStep.BooleanStep -> OnBoardingStep.OptionStep
            is OnBoardingStep.OptionStep -> OnBoardingStep.SummaryStep
            is OnBoardingStep.SummaryStep -> null
        }
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        if (scopeResult == ScopeResult.Finished) {
            viewState.close()
        } else {
            // Any result other than Finished reports the total, e.g. answers worth 1, 2 and 0 give
            // Completed(3).
            super.showScopeResult(ScopeResult.Completed(totalScore))
        }
    }
}
