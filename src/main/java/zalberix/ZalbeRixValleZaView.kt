/*
 * Declares one completeStep command that Moxy delivers but never replays.
 */
package zalberix

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface ZalbeRixValleZaView : MvpView {

    @Skip
    fun completeStep(result: ScopeResult)
}
