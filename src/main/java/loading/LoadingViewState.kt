/*
 * Each method builds a command with its arguments, lets beforeApply queue it as its strategy says,
 * calls every attached view and then calls afterApply. showProgress and showPaused are separate
 * AddToEndSingle commands, so a later view gets the latest call of each, in the order they were
 * last called. showResult is not queued.
 */
package loading

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records LoadingView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LoadingViewState : MvpViewState<LoadingView>(), LoadingView {

    /**
     * A replay passes the fromValue, toValue and duration of the latest call, not values adjusted
     * for the time that has passed.
     */
    override fun showProgress(fromValue: Int, toValue: Int, duration: Long) {
        val command = ShowProgressCommand(fromValue, toValue, duration)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(fromValue, toValue, duration)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showProgress(0, 50, 1000) then showPaused() queues both. If showProgress(50, 100,
     * 1000) follows, it moves to the end, and a replay gives the pause, then that progress.
     */
    override fun showPaused() {
        val command = ShowPausedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaused()
        }
        viewCommands.afterApply(command)
    }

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

    inner class ShowProgressCommand(val fromValue: Int, val toValue: Int, val duration: Long) : ViewCommand<LoadingView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showProgress(fromValue, toValue, duration)
        }
    }

    inner class ShowPausedCommand() : ViewCommand<LoadingView>("showPaused", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showPaused()
        }
    }

    inner class ShowResultCommand(val result: StepResult) : ViewCommand<LoadingView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showResult(result)
        }
    }
}
