package pelravo

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

/**
 * View of the intro step, which walks through the reviews one by one.
 */
interface IntroStepView : MvpView {

    /**
     * prevReviewIndex is null when no review was shown before.
     */
    @AddToEndSingle
    fun showReviewIndex(prevReviewIndex: Int?, reviewIndex: Int)

    @Skip
    fun showResult(result: ScopeResult)
}
