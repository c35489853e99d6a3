package premiumquestion

import moxy.viewstate.strategy.alias.Skip
import questionview.QuestionView
import stepresult.StepResult

/**
 * The view of a premium onboarding question: the base question view plus the step result that the
 * answer gives.
 */
interface PremiumQuestionView : QuestionView {

    /**
     * One-off: not kept in the view state, so a recreated view doesn't report the answer again.
     */
    @Skip
    fun finishStep(result: StepResult)
}
