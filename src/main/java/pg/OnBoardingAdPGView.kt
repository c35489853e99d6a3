/*
 * Moxy view for an onboarding step: continue and loading states are replayed to new views; errors
 * and results are not.
 */
package pg

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OnBoardingAdPGView : MvpView {

    @AddToEndSingle
    fun setContinueEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @Skip
    fun showError()

    @Skip
    fun deliverResult(result: StepResult)
}
