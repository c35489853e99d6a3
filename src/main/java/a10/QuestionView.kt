package a10

import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult
import questionview.QuestionView as BaseQuestionView

/**
 * The view of the onboarding question step: the base question view plus the answered result.
 */
interface QuestionView : BaseQuestionView {

    /**
     * One-off: not kept in the view state, so a recreated view doesn't report the answer again.
     */
    @Skip
    fun completeStep(result: ScopeResult)
}
