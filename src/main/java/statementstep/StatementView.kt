package statementstep

import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult
import statementview.StatementStepView

/**
 * The view of the onboarding statements step: the statement step's view plus the answered result.
 */
interface StatementView : StatementStepView {

    /**
     * One-off: not kept in the view state, so a recreated view doesn't report the answer again.
     */
    @Skip
    fun completeStep(result: ScopeResult)
}
