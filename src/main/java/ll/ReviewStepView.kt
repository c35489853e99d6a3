/*
 * Review step view: its one call, finishWithResult, is never replayed.
 */
package ll

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ReviewStepView : MvpView {

    @Skip
    fun finishWithResult(result: StepResult)
}
