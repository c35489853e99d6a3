/*
 * A Moxy view for an intercut step that only reports its result.
 */
package intercut

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface CycleStatementsIntercutView : MvpView {

    @Skip
    fun finishStep(result: StepResult)
}
