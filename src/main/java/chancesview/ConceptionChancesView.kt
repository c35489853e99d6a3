/*
 * Moxy view that receives a step result; @Skip calls aren't replayed.
 */
package chancesview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ConceptionChancesView : MvpView {

    @Skip
    fun showResult(result: StepResult)
}
