/*
 * Same queue-then-apply rule as the other view states, but through one run helper, with each
 * method handing it an anonymous command.
 */
package qa

import app.period.Period
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records AnniversaryView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AnniversaryViewState : MvpViewState<AnniversaryView>(), AnniversaryView {

    /**
     * Views receive the command through apply, the same path Moxy uses when replaying it on
     * attach.
     */
    private fun run(command: ViewCommand<AnniversaryView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This object expression is one class for every call, so AddToEndSingle still replaces the
     * earlier showTerm command.
     */
    override fun showTerm(term: Period) =
        run(object : ViewCommand<AnniversaryView>("showTerm", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: AnniversaryView) = mvpView.showTerm(term)
        })

    override fun openPayWall(term: Period) =
        run(object : ViewCommand<AnniversaryView>("openPayWall", SkipStrategy::class.java) {
            override fun apply(mvpView: AnniversaryView) = mvpView.openPayWall(term)
        })
}
