package zalberix

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records PreValleZaView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class PreValleZaViewState : MvpViewState<PreValleZaView>(), PreValleZaView {

    override fun completeStep(result: ScopeResult) {
        val command = CompleteStepCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.completeStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<PreValleZaView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: PreValleZaView) {
            mvpView.completeStep(result)
        }
    }
}
