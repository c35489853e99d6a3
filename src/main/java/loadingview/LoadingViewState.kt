/*
 * Each of the four methods builds a command with its arguments, lets beforeApply queue it as its
 * strategy says, calls the method on every attached view and then calls afterApply.
 * animateProgress and showStoriesName keep their latest call for a view that attaches later.
 * showAlert and showResult reach only the views attached at the moment of the call.
 */
package loadingview

import loadingalert.LoadingAlert
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import scope.ScopeResult

/**
 * Records LoadingView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LoadingViewState : MvpViewState<LoadingView>(), LoadingView {

    /**
     * A replay passes the latest call's currentValue, nextValue and delay unchanged.
     */
    override fun animateProgress(currentValue: Int, nextValue: Int, delay: Long) {
        val command = AnimateProgressCommand(currentValue, nextValue, delay)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.animateProgress(currentValue, nextValue, delay)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An alert sent while no view is attached is dropped, not shown on attach, so it appears only
     * if it is sent again.
     */
    override fun showAlert(alert: LoadingAlert) {
        val command = ShowAlertCommand(alert)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlert(alert)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its queued command only marks that the call happened, and repeated
     * calls still leave one queued command.
     */
    override fun showStoriesName() {
        val command = ShowStoriesNameCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStoriesName()
        }
        viewCommands.afterApply(command)
    }

    override fun showResult(result: ScopeResult) {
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

    /**
     * Holds the three arguments so that the replayed call matches the latest animateProgress.
     */
    inner class AnimateProgressCommand(val currentValue: Int, val nextValue: Int, val delay: Long) :
        ViewCommand<LoadingView>("animateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.animateProgress(currentValue, nextValue, delay)
        }
    }

    inner class ShowAlertCommand(val alert: LoadingAlert) : ViewCommand<LoadingView>("showAlert", SkipStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showAlert(alert)
        }
    }

    inner class ShowStoriesNameCommand : ViewCommand<LoadingView>("showStoriesName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showStoriesName()
        }
    }

    inner class ShowResultCommand(val result: ScopeResult) : ViewCommand<LoadingView>("showResult", SkipStrategy::class.java) {
        override fun apply(mvpView: LoadingView) {
            mvpView.showResult(result)
        }
    }
}
