package quizflowview

import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseMvpView
import quizflowstep.QuizFlowStep

/**
 * The tiredness quiz's questions: shows its steps one after another and closes when the quiz is left.
 */
interface QuizFlowView : BaseMvpView<QuizFlowStep> {

    @OneExecution
    fun close()
}
