/*
 * View contract whose single call, setStepResult, is never replayed to reattached views.
 */
package descriptionview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface TirednessQuizDescriptionView : MvpView {

    @Skip
    fun setStepResult(result: StepResult)
}
