/*
 * Step results reach the view once; none is replayed after recreation.
 */
package aboutcycle

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface AboutCycleStepView : MvpView {

    @Skip
    fun onResult(result: StepResult)
}
