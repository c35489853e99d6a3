package zalberix

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records ZalbeRixValleZaView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ZalbeRixValleZaViewState : MvpViewState<ZalbeRixValleZaView>(), ZalbeRixValleZaView {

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

    inner class CompleteStepCommand(val result: ScopeResult) : ViewCommand<ZalbeRixValleZaView>("completeStep", SkipStrategy::class.java) {
        override fun apply(mvpView: ZalbeRixValleZaView) {
            mvpView.completeStep(result)
        }
    }
}
