/*
 * Moxy view state for the intro step: each method builds a command, lets its strategy queue it in
 * beforeApply, and returns before forwarding when no view is attached.
 */
package pelravo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records IntroStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class IntroStepViewState : MvpViewState<IntroStepView>(), IntroStepView {

    override fun showReviewIndex(prevReviewIndex: Int?, reviewIndex: Int) {
        // Under add-to-end-single, this command replaces any earlier queued review index, so a new
        // view gets only the latest pair of previous and current index.
        val command = ShowReviewIndexCommand(prevReviewIndex, reviewIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showReviewIndex(prevReviewIndex, reviewIndex)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowReviewIndexCommand(val prevReviewIndex: Int?, val reviewIndex: Int) : ViewCommand<IntroStepView>("showReviewIndex", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IntroStepView) {
            mvpView.showReviewIndex(prevReviewIndex, reviewIndex)
        }
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        // Skip queues nothing, so a result sent while no view is attached is dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<IntroStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: IntroStepView) {
            mvpView.showResult(result)
        }
    }
}
