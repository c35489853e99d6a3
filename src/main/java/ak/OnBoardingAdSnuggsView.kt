/*
 * Continue, loading and error state are kept for recreated views, the latest of each; the step
 * result is delivered only once.
 */
package ak

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OnBoardingAdSnuggsView : MvpView {

    @Skip
    fun onStepResult(result: StepResult)

    @AddToEndSingle
    fun setContinueEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @AddToEndSingle
    fun showError()
}
