/*
 * The next button and loading state are kept for recreated views; errors and the step result are
 * delivered only once.
 */
package adapparelle

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface OnBoardingAdApparelleView : MvpView {

    @AddToEndSingle
    fun setNextEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @Skip
    fun showError()

    @Skip
    fun onResult(result: StepResult)
}
