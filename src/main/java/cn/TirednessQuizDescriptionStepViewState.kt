/*
 * Both calls become Skip commands, so each one reaches only the views attached when it is made.
 */
package cn

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records TirednessQuizDescriptionStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TirednessQuizDescriptionStepViewState : MvpViewState<TirednessQuizDescriptionStepView>(), TirednessQuizDescriptionStepView {

    override fun close() {
        val command = CloseCommand()
        // Skip records nothing here, so a close made while no view is attached is never replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        // Reached only after at least one view was called.
        viewCommands.afterApply(command)
    }

    /**
     * apply is what Moxy would use to replay the command, but under Skip it is not kept for that.
     */
    inner class CloseCommand() : ViewCommand<TirednessQuizDescriptionStepView>("close", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizDescriptionStepView) {
            mvpView.close()
        }
    }

    override fun onResult(result: StepResult) {
        // As with close, the result is dropped when no view is attached.
        val command = OnResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class OnResultCommand(val result: StepResult) : ViewCommand<TirednessQuizDescriptionStepView>("onResult", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizDescriptionStepView) {
            mvpView.onResult(result)
        }
    }
}
