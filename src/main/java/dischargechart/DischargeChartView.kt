/*
 * Moxy view given step results only while attached; none are replayed.
 */
package dischargechart

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface DischargeChartView : MvpView {

    @Skip
    fun showStepResult(result: StepResult)
}
