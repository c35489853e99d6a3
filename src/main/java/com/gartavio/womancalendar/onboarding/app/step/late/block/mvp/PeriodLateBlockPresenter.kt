/*
 * Runs a two-step onboarding block: a question step, then a finish step only when the answer
 * passes PeriodLateAnswerRules. The steps come from createFirstStep and nextStep. nextStep stores
 * the chosen answer's analyticsName in selectedAnswer. resolveScopeResult and showScopeResult then
 * report that stored value instead of the result they are given. On first attach, the presenter
 * marks the question as shown off the main thread.
 */
package com.gartavio.womancalendar.onboarding.app.step.late.block.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.ResourceAnswer
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.cycle4.MarkPeriodLateQuestionShownUseCase
import latestep.PeriodLateAnswerRules
import latestep.PeriodLateStep
import lateview.PeriodLateBlockView
import moxy.presenterScope
import scope.ScopeResult

class PeriodLateBlockPresenter(
    private val markPeriodLateQuestionShownUseCase: MarkPeriodLateQuestionShownUseCase
) : OnBoardingScopePresenter<PeriodLateStep, PeriodLateBlockView>() {

    /**
     * Holds the answer between nextStep and the two result methods; it is null until the question
     * completes with a ResourceAnswer.
     */
    private var selectedAnswer: String? = null

    override fun createFirstStep(): PeriodLateStep.Question {
        return PeriodLateStep.Question
    }

    override fun resolveScopeResult(
        currentStep: PeriodLateStep,
        stepResult: ScopeResult
    ): ScopeResult.Completed {
        // Ignores both arguments: the returned Completed wraps a second Completed that carries
        // selectedAnswer.
        return ScopeResult.Completed(ScopeResult.Completed(selectedAnswer))
    }

    override fun showScopeResult(scopeResult: ScopeResult) {
        // Swaps the incoming result for Completed(selectedAnswer), so the view always receives the
        // stored answer.
        super.showScopeResult(ScopeResult.Completed(selectedAnswer))
    }

    override fun nextStep(currentStep: PeriodLateStep, result: ScopeResult): PeriodLateStep? {
        return when (currentStep) {
            PeriodLateStep.Question -> {
                // A result that is not Completed, or whose value is not a ResourceAnswer, yields
                // null here.
                val answer = when (result) {
                    is ScopeResult.Completed -> result.value as? ResourceAnswer
                    else -> null
                }

                selectedAnswer = answer?.analyticsName

                // An invalid or null answer returns null, so Finish is never reached from this
                // answer.
                if (PeriodLateAnswerRules.isAnswerValid(selectedAnswer)) {
                    PeriodLateStep.Finish
                } else {
                    null
                }
            }
            PeriodLateStep.Finish -> null
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs on Dispatchers.IO inside presenterScope, so the call is tied to this presenter's
        // lifetime.
        presenterScope.launch(Dispatchers.IO) {
            markPeriodLateQuestionShownUseCase.execute(null)
        }
    }
}
