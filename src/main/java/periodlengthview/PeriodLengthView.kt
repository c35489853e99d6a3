/*
 * Moxy view of a period length step: the latest value and range are replayed to new views, results
 * are not.
 */
package periodlengthview

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface PeriodLengthView : MvpView {

    @Skip
    fun sendResult(result: StepResult)

    @AddToEndSingle
    fun setPeriodLength(value: Int)

    @AddToEndSingle
    fun setPeriodLengthRange(min: Int, max: Int)
}
