/*
 * Moxy view told to complete its step with a result, never replayed.
 */
package chartview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface CyclePhaseChartView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}
