/*
 * Each AudioStoryView call is recorded in viewCommands under its method name as tag, then
 * forwarded to every attached view. beforeApply lets the strategy queue the command. When no view
 * is attached, the method returns before afterApply, so a queued command waits for the next view.
 * AddToEndSingle commands replace an earlier command with the same tag, and OneExecution commands
 * stay queued only until they are applied once. The inner command classes' apply repeats the call
 * during replay.
 */
package audioview

import app.content.StoryEntity
import audiostory.StoryItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records AudioStoryView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class AudioStoryViewState : MvpViewState<AudioStoryView>(), AudioStoryView {

    /**
     * Only the last page shown is replayed: calling showItem(STORY) twice leaves one command.
     */
    override fun showItem(item: StoryItem) {
        val command = ShowItemCommand(item)
        viewCommands.beforeApply(command)
        // The early return skips afterApply, which matters for OneExecution commands: they must
        // stay queued so the next attached view still runs them.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItem(item)
        }
        // For AddToEndSingle this step changes nothing; for OneExecution it removes the command
        // just applied, so a view attaching later does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle compares this tag string when it drops older commands.
     */
    inner class ShowItemCommand(val item: StoryItem) : ViewCommand<AudioStoryView>("showItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showItem(item)
        }
    }

    /**
     * Opening content happens once: the command is queued while no view is attached and dropped
     * after the first view runs it.
     */
    override fun openContent(content: StoryEntity) {
        val command = OpenContentCommand(content)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openContent(content)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenContentCommand(val content: StoryEntity) : ViewCommand<AudioStoryView>("openContent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.openContent(content)
        }
    }

    /**
     * The error shows once per call; two failures before any view attaches stay as two commands
     * and replay twice.
     */
    override fun showLoadingError() {
        val command = ShowLoadingErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingErrorCommand() : ViewCommand<AudioStoryView>("showLoadingError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showLoadingError()
        }
    }

    /**
     * Its tag differs from showPayWall's, so the two keep separate latest entries in the queue.
     */
    override fun showPaywall() {
        val command = ShowPaywallCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaywall()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPaywallCommand() : ViewCommand<AudioStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showPaywall()
        }
    }

    /**
     * Replay gives only the last count: calling with 3 and then 1 restores 1.
     */
    override fun showItemsCount(count: Int) {
        val command = ShowItemsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItemsCount(count)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<AudioStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showItemsCount(count)
        }
    }

    /**
     * A later view sees the most recent lock state, not the sequence of changes.
     */
    override fun setUnlocked(isUnlocked: Boolean) {
        val command = SetUnlockedCommand(isUnlocked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUnlocked(isUnlocked)
        }
        viewCommands.afterApply(command)
    }

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<AudioStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    /**
     * Both arguments travel in one command, so the paywall type and index that are replayed always
     * belong to the same call.
     */
    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        val command = ShowPayWallCommand(payWallType, currentItemIndex)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(payWallType, currentItemIndex)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<AudioStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    /**
     * Calling showStoryPage(2, false) and then showStoryPage(3, false) with no view attached
     * leaves only (3, false) to replay.
     */
    override fun showStoryPage(num: Int, isStart: Boolean) {
        val command = ShowStoryPageCommand(num, isStart)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStoryPage(num, isStart)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<AudioStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    /**
     * Only the newest active flag is kept for replay.
     */
    override fun setActive(isActive: Boolean) {
        val command = SetActiveCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setActive(isActive)
        }
        viewCommands.afterApply(command)
    }

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<AudioStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.setActive(isActive)
        }
    }

    /**
     * Steps are one-shot and not merged: two moveToStep(true) calls before a view attaches stay as
     * two commands and replay as two forward moves.
     */
    override fun moveToStep(isNext: Boolean) {
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        viewCommands.afterApply(command)
    }

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<AudioStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.moveToStep(isNext)
        }
    }

    /**
     * The confirmation appears once; it is not shown again when the view re-attaches after
     * handling it.
     */
    override fun showCloseConfirmation() {
        val command = ShowCloseConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCloseConfirmation()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCloseConfirmationCommand() : ViewCommand<AudioStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.showCloseConfirmation()
        }
    }

    /**
     * close runs once per call and is dropped after it reaches a view, so a recreated view is not
     * closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<AudioStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AudioStoryView) {
            mvpView.close()
        }
    }
}
