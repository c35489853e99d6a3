package z20

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The PCOS description step: hands its result to the flow, moves on to the assessment or closes.
 */
interface ObdeRenStepView : GameResultView {

    @Skip
    fun showResult(result: ScopeResult)

    @OneExecution
    fun showAssessment()

    @OneExecution
    fun close()
}
