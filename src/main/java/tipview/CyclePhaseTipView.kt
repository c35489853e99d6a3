/*
 * Moxy view contract with one completion call, which is never replayed.
 */
package tipview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface CyclePhaseTipView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}
