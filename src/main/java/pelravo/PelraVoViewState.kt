package pelravo

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PelraVoView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PelraVoViewState : MvpViewState<PelraVoView>(), PelraVoView {

    override fun showReviewIndex(prevReviewIndex: Int?, reviewIndex: Int) {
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

    inner class ShowReviewIndexCommand(val prevReviewIndex: Int?, val reviewIndex: Int) : ViewCommand<PelraVoView>("showReviewIndex", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PelraVoView) {
            mvpView.showReviewIndex(prevReviewIndex, reviewIndex)
        }
    }

    override fun showResult(result: ScopeResult) {
        val command = ShowResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<PelraVoView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: PelraVoView) {
            mvpView.showResult(result)
        }
    }
}
