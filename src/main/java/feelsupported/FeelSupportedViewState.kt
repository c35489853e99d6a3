package feelsupported

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records FeelSupportedView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class FeelSupportedViewState : MvpViewState<FeelSupportedView>(), FeelSupportedView {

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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<FeelSupportedView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: FeelSupportedView) {
            mvpView.showResult(result)
        }
    }
}
