/*
 * Step results reach only attached views; the latest range and the latest length are kept and
 * replayed to new ones.
 */
package cyclelengthview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface CycleLengthView : MvpView {

    @Skip
    fun onStepResult(result: StepResult)

    @AddToEndSingle
    fun setCycleLengthRange(min: Int, max: Int)

    @AddToEndSingle
    fun showCycleLength(cycleLength: Int)
}
