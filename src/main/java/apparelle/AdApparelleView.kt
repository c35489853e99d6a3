/*
 * Loading and agreement states replay to a reattached view, while error messages and step
 * finishing reach only the views attached when called.
 */
package apparelle

import stepresult.StepResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AdApparelleView : MvpView {

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @AddToEndSingle
    fun updateAgreementState(agreed: Boolean)

    @Skip
    fun showErrorMessage()

    @Skip
    fun finishStep(result: StepResult)
}
