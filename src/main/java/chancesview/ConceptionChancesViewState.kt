package chancesview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records ConceptionChancesView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ConceptionChancesViewState : MvpViewState<ConceptionChancesView>(), ConceptionChancesView {

    override fun showResult(result: StepResult) {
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

    inner class ShowResultCommand(val result: StepResult) : ViewCommand<ConceptionChancesView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionChancesView) {
            mvpView.showResult(result)
        }
    }
}
