/*
 * Declares one view call that delivers a step result, which Moxy never replays.
 */
package reviewstep

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OneReviewStepView : MvpView {

    @Skip
    fun sendStepResult(result: StepResult)
}
