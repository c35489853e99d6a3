/*
 * Each UnderstandView call is turned into a command, passed through the queue's strategy, and then
 * sent to every attached view. Both commands use SkipStrategy, so nothing is kept for replay, and
 * a call made while no view is attached is lost.
 */
package understand

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import navigation.StepCommands
import stepresult.StepResult

/**
 * Records UnderstandView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class UnderstandViewState : MvpViewState<UnderstandView>(), UnderstandView {

    override fun navigateNext(stepCommand: StepCommands) {
        val command = NavigateNextCommand(stepCommand)
        // SkipStrategy's beforeApply stores nothing, so returning here when there is no view drops
        // the navigation request.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateNext(stepCommand)
        }
        viewCommands.afterApply(command)
    }

    /**
     * finishStep takes the same path as navigateNext; the two have different tags, but neither is
     * ever queued.
     */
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

    inner class NavigateNextCommand(val stepCommand: StepCommands) : ViewCommand<UnderstandView>("navigateNext", SkipStrategy::class.java) {
        override fun apply(mvpView: UnderstandView) {
            mvpView.navigateNext(stepCommand)
        }
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<UnderstandView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: UnderstandView) {
            mvpView.finishStep(result)
        }
    }
}
