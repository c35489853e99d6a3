package conception

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records ConceptionChancesView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class ConceptionChancesViewState : MvpViewState<ConceptionChancesView>(), ConceptionChancesView {

    override fun finishStep(result: ScopeResult) {
        val command = FinishStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: ScopeResult) : ViewCommand<ConceptionChancesView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionChancesView) {
            mvpView.finishStep(result)
        }
    }
}
