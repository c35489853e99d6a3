/*
 * This MVP view gets finishStep once; Skip means it is never replayed.
 */
package conception

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface ConceptionChancesView : MvpView {

    @Skip
    fun finishStep(result: ScopeResult)
}
