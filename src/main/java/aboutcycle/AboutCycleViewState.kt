package aboutcycle

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records AboutCycleView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AboutCycleViewState : MvpViewState<AboutCycleView>(), AboutCycleView {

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

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<AboutCycleView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: AboutCycleView) {
            mvpView.showResult(result)
        }
    }
}
