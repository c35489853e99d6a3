/*
 * Results show once and are not replayed to a recreated view.
 */
package aboutcycle

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface AboutCycleView : MvpView {

    @Skip
    fun showResult(result: ScopeResult)
}
