package com.gartavio.womancalendar.onboarding.tiredness.flow.quiz.mvp

import com.gartavio.womancalendar.onboarding.common.question.extras.AssessmentAnswer as AnswerExtras
import com.gartavio.womancalendar.onboarding.common.scope.mvp.OnBoardingScopePresenter
import quizflowstep.QuizFlowStep
import quizflowview.QuizFlowView
import scope.ScopeResult

class QuizFlowPresenter : OnBoardingScopePresenter<QuizFlowStep, QuizFlowView>() {
    /**
     * Total across all ten questions: the latest points recorded for each, so a question answered
     * again counts only its last answer.
     */
    private var points: Int = 0

    private val questionPoints = mutableMapOf<QuizFlowStep, Int>()

    override fun createFirstStep(): QuizFlowStep.Question1 = QuizFlowStep.Question1

    override fun nextStep(currentStep: QuizFlowStep, result: ScopeResult): QuizFlowStep? {
        // sum up the points of every answered question
        val answer = (result as? ScopeResult.Completed)?.value as? AnswerExtras
        // A result without AnswerExtras adds zero instead of failing. For example, answers worth 2
        // and 3 give 5.
        questionPoints[currentStep] = answer?.points ?: 0
        points = questionPoints.values.sum()

        return when (currentStep) {
            is QuizFlowStep.Question1 -> QuizFlowStep.Question2
            is QuizFlowStep.Question2 -> QuizFlowStep.Question3
            is QuizFlowStep.Question3 -> QuizFlowStep.Question4
            is QuizFlowStep.Question4 -> QuizFlowStep.Question5
            is QuizFlowStep.Question5 -> QuizFlowStep.Question6
            is QuizFlowStep.Question6 -> QuizFlowStep.Question7
            is QuizFlowStep.Question7 -> QuizFlowStep.Question8
            is QuizFlowStep.Question8 -> QuizFlowStep.Question9
            is QuizFlowStep.Question9 -> QuizFlowStep.Question10
            is QuizFlowStep.Question10 -> QuizFlowStep.Finish
            is QuizFlowStep.Finish -> null
        }
    }

    override fun resolveScopeResult(currentStep: QuizFlowStep, stepResult: ScopeResult): ScopeResult.Completed {
        return ScopeResult.Completed()
    }

    /**
     * The parent flow reads this Int from the Completed value to build its Result step.
     */
    override fun showScopeResult(scopeResult: ScopeResult) {
        // Finished (the user left) closes the quiz without passing any points up.
        if (scopeResult == ScopeResult.Finished) {
            viewState.close()
        } else {
            // overwrite result with collected points
            super.showScopeResult(ScopeResult.Completed(points))
        }
    }
}
