/*
 * This MVP view gets completeStep once; Skip means it is never replayed.
 */
package comparison

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface ComparisonView : MvpView {

    @Skip
    fun completeStep(result: StepResult)
}
