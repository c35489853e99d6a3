/*
 * Moxy view taking a StepResult; @Skip means the call is never replayed to views attaching later.
 */
package xn

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface CareStepView : MvpView {

    @Skip
    fun onStepResult(result: StepResult)
}
