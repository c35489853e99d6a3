/*
 * Loading step view that animates progress, asks LoadingAlert questions and shows the result; only
 * the progress and the stories name replay to a later view.
 */
package loadingview

import loadingalert.LoadingAlert
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface LoadingView : MvpView {

    @AddToEndSingle
    fun animateProgress(currentValue: Int, nextValue: Int, delay: Long)

    @Skip
    fun showAlert(alert: LoadingAlert)

    @AddToEndSingle
    fun showStoriesName()

    @Skip
    fun showResult(result: ScopeResult)
}
