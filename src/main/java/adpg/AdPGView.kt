/*
 * Form state (button, email, validity and loading) is kept and replayed to recreated views; the
 * error message and step completion are delivered once.
 */
package adpg

import stepresult.StepResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AdPGView : MvpView {

    @AddToEndSingle
    fun setContinueButtonEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setEmail(email: String)

    @AddToEndSingle
    fun setEmailValid(isValid: Boolean)

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @Skip
    fun showErrorMessage()

    @Skip
    fun completeStep(result: StepResult)
}
