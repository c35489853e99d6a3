package conceptionplan

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records ConceptionPlanView calls for Moxy. The result is never stored, so a view that attaches
 * later does not get it.
 */
class ConceptionPlanViewState : MvpViewState<ConceptionPlanView>(), ConceptionPlanView {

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

    inner class FinishStepCommand(val result: ScopeResult) : ViewCommand<ConceptionPlanView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: ConceptionPlanView) {
            mvpView.finishStep(result)
        }
    }
}
