/*
 * Both calls are wrapped in commands under SkipStrategy, so the queue keeps neither and only views
 * attached at call time see them.
 */
package tirednessquizcard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records TirednessQuizCardMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TirednessQuizCardViewState : MvpViewState<TirednessQuizCardMvpView>(), TirednessQuizCardMvpView {

    override fun openEntry() {
        val command = OpenEntryCommand()
        // Shown to the queue first; under SkipStrategy this neither adds nor removes anything.
        viewCommands.beforeApply(command)
        // No attached view means the entry is not opened, now or later.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openEntry()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenEntryCommand() : ViewCommand<TirednessQuizCardMvpView>("openEntry", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizCardMvpView) {
            mvpView.openEntry()
        }
    }

    override fun showPayWall(payWallType: String) {
        val command = ShowPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // The paywall type string is passed through unchanged to each view.
            view.showPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Built on each call but never stored, so its payWallType is not kept after the call.
     */
    inner class ShowPayWallCommand(val payWallType: String) : ViewCommand<TirednessQuizCardMvpView>("showPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: TirednessQuizCardMvpView) {
            mvpView.showPayWall(payWallType)
        }
    }
}

