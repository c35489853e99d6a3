/*
 * The explanation step's view contract: completeStep is never kept for replay.
 */
package pgexplain

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface PGExplainView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}
