/*
 * Moxy view for a step that only reports completion, never replayed.
 */
package personalizedapproach

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface PersonalizedApproachView : MvpView {

    @Skip
    fun completeStep(result: ScopeResult)
}
