package questionview

import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

/**
 * The view of a tiredness quiz question: the base question view plus the step result that the
 * answer gives.
 */
interface QuizQuestionView : QuestionView {

    /**
     * One-off: not kept in the view state, so a recreated view doesn't report the answer again.
     */
    @Skip
    fun completeStep(result: StepResult)
}
