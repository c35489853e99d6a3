/*
 * showResult builds a Skip command, which beforeApply does not queue, calls showResult on each
 * attached view and then calls afterApply. With no view attached it returns at once, and the
 * result goes nowhere.
 */
package loadingview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records LoadingStepView calls for Moxy; the result is not kept for views that attach later.
 */
class LoadingStepViewState : MvpViewState<LoadingStepView>(), LoadingStepView {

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

    inner class ShowResultCommand(val result: ScopeResult) :
        ViewCommand<LoadingStepView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LoadingStepView) {
            mvpView.showResult(result)
        }
    }
}
