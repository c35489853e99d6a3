/*
 * Moxy view told to finish its step; calls made while detached are dropped.
 */
package dischargestep

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DischargeChartStepView : MvpView {

    @Skip
    fun finishStep(result: StepResult)
}
