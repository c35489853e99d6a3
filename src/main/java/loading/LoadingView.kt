/*
 * Loading step view: progress and pause replay to a later view, while the result does not.
 */
package loading

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import stepresult.StepResult

interface LoadingView : MvpView {

    @AddToEndSingle
    fun showProgress(fromValue: Int, toValue: Int, duration: Long)

    @AddToEndSingle
    fun showPaused()

    @Skip
    fun showResult(result: StepResult)
}
