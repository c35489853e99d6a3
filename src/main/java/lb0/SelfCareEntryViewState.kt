/*
 * Each of the five prompt methods follows one pattern: it builds a command, passes it to
 * viewCommands.beforeApply so the AddToEndSingle strategy can queue it, calls the same method on
 * every attached view, then calls afterApply. With no view attached it returns right after
 * beforeApply, so the queued command is shown only when a view attaches and the queue is replayed.
 * Each prompt has its own command class, so the queue keeps the latest call of each prompt. For
 * example, showSkipPrompt then showSavePrompt with no view queues both, and a later view gets the
 * skip prompt, then the save prompt.
 */
package lb0

import app.prompt.PromptView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records PromptView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class SelfCareEntryViewState : MvpViewState<PromptView>(), PromptView {

    /**
     * beforeApply must come first: it records the command even when no view is attached, which
     * lets a view that attaches later still see the skip prompt.
     */
    override fun showSkipPrompt() {
        val command = ShowSkipPromptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSkipPrompt()
        }
        // afterApply runs only after every attached view has been called; the early return skips
        // it and leaves the queued command in place.
        viewCommands.afterApply(command)
    }

    override fun showSavePrompt() {
        val command = ShowSavePromptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSavePrompt()
        }
        viewCommands.afterApply(command)
    }

    override fun showDismissPrompt() {
        val command = ShowDismissPromptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDismissPrompt()
        }
        viewCommands.afterApply(command)
    }

    override fun showRetryPrompt() {
        val command = ShowRetryPromptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRetryPrompt()
        }
        viewCommands.afterApply(command)
    }

    override fun showDonePrompt() {
        val command = ShowDonePromptCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDonePrompt()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showSkipPrompt to a view that attaches later; its class keeps it apart from the
     * other four prompts in the queue.
     */
    inner class ShowSkipPromptCommand : ViewCommand<PromptView>("showSkipPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromptView) {
            mvpView.showSkipPrompt()
        }
    }

    inner class ShowSavePromptCommand : ViewCommand<PromptView>("showSavePrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromptView) {
            mvpView.showSavePrompt()
        }
    }

    inner class ShowDismissPromptCommand : ViewCommand<PromptView>("showDismissPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromptView) {
            mvpView.showDismissPrompt()
        }
    }

    inner class ShowRetryPromptCommand : ViewCommand<PromptView>("showRetryPrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromptView) {
            mvpView.showRetryPrompt()
        }
    }

    inner class ShowDonePromptCommand : ViewCommand<PromptView>("showDonePrompt", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromptView) {
            mvpView.showDonePrompt()
        }
    }
}
