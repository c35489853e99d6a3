/*
 * Step view whose single sendResult command is never replayed to views that attach later.
 */
package understand

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface UnderstandStepView : MvpView {

    @Skip
    fun sendResult(result: StepResult)
}
