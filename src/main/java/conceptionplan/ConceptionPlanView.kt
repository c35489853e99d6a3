package conceptionplan

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * The conception plan step: it only hands its result to the hosting flow.
 */
interface ConceptionPlanView : MvpView {

    @Skip
    fun finishStep(result: ScopeResult)
}
