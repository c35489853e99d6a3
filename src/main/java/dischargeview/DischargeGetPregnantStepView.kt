/*
 * Moxy view receiving step results; results sent while detached are dropped.
 */
package dischargeview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DischargeGetPregnantStepView : MvpView {

    @Skip
    fun onStepResult(result: StepResult)
}
