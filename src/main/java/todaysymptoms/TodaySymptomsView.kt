/*
 * Moxy view contract with one completion call, never replayed later.
 */
package todaysymptoms

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface TodaySymptomsView : MvpView {

    @Skip
    fun completeStep(result: ScopeResult)
}
