/*
 * Moxy view with one Skip command, completeStep, which is never replayed to later views.
 */
package prepaywallru

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface ValleZaRUView : MvpView {

    @Skip
    fun completeStep(result: ScopeResult)
}
