/*
 * Delivers the scope result once, only to a view attached then.
 */
package feelsupported

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface FeelSupportedView : MvpView {

    @Skip
    fun showResult(result: ScopeResult)
}
