package introreview

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * View of the intro review step. The result reaches only a view attached at the moment of the call.
 */
interface IntroReviewStepView : MvpView {

    @Skip
    fun showResult(result: ScopeResult)
}
