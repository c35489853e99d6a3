/*
 * Queues and forwards CareView calls for Moxy. Both methods use SkipStrategy, so beforeApply and
 * afterApply leave the queue empty. A call reaches only the views attached at that moment, and a
 * call made with no view attached is lost, not replayed.
 */
package care

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import navigation.StepCommands
import stepresult.StepResult

/**
 * Records CareView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CareViewState : MvpViewState<CareView>(), CareView {

    override fun navigateNext(stepCommand: StepCommands) {
        val command = NavigateNextCommand(stepCommand)
        viewCommands.beforeApply(command)
        // Returning here drops the navigation for good; nothing queued will bring it back on
        // attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateNext(stepCommand)
        }
        viewCommands.afterApply(command)
    }

    override fun finishStep(result: StepResult) {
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

    /**
     * The command is built even though SkipStrategy never queues it.
     */
    inner class NavigateNextCommand(val stepCommand: StepCommands) : ViewCommand<CareView>("navigateNext", SkipStrategy::class.java) {
        override fun apply(mvpView: CareView) {
            mvpView.navigateNext(stepCommand)
        }
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<CareView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: CareView) {
            mvpView.finishStep(result)
        }
    }
}
