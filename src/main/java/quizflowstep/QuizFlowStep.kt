package quizflowstep

import flow.FlowStep

/**
 * The ten questions of the tiredness quiz, walked in order by QuizFlowPresenter, then its finish.
 */
sealed interface QuizFlowStep : FlowStep {

    override val isExcluded: Boolean
        get() = false

    data object Question1 : QuizFlowStep

    data object Question2 : QuizFlowStep

    data object Question3 : QuizFlowStep

    data object Question4 : QuizFlowStep

    data object Question5 : QuizFlowStep

    data object Question6 : QuizFlowStep

    data object Question7 : QuizFlowStep

    data object Question8 : QuizFlowStep

    data object Question9 : QuizFlowStep

    data object Question10 : QuizFlowStep

    data object Finish : QuizFlowStep
}
