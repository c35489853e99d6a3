package logmore

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import navigation.StepCommands

/**
 * Records LogMoreView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LogMoreViewState : MvpViewState<LogMoreView>(), LogMoreView {

    override fun navigateNext(stepCommand: StepCommands) {
        val command = NavigateNextCommand(stepCommand)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.navigateNext(stepCommand)
        }
        viewCommands.afterApply(command)
    }

    inner class NavigateNextCommand(val stepCommand: StepCommands) : ViewCommand<LogMoreView>("navigateNext", SkipStrategy::class.java) {
        override fun apply(mvpView: LogMoreView) {
            mvpView.navigateNext(stepCommand)
        }
    }
}
