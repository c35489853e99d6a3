/*
 * Relays StoryView calls from a presenter to the attached story views and stores commands for
 * views that attach later. Display state uses AddToEndSingleStrategy, so only the latest call per
 * method is kept and replayed; this covers the item, playback flags, title, counts, page and
 * paywall. moveToStep, showCloseConfirmation and close use OneExecutionStateStrategy: each is
 * queued, runs once on a view and is then removed. So a call made while no view is attached waits
 * for the next view instead of being lost.
 */
package analysisview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import storyitem.StoryItemEntity

/**
 * Records StoryView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PromoAnalysisStoryViewState : MvpViewState<StoryView>(), StoryView {

    override fun showItem(item: StoryItemEntity, isAvailable: Boolean) {
        // beforeApply comes first, so the command is in the queue even when the early return below
        // fires.
        val command = ShowItemCommand(item, isAvailable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItem(item, isAvailable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Item and availability travel together, so a replay never pairs a new item with an old
     * availability flag.
     */
    inner class ShowItemCommand(val item: StoryItemEntity, val isAvailable: Boolean) : ViewCommand<StoryView>("showItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showItem(item, isAvailable)
        }
    }

    override fun setPaused(isPaused: Boolean) {
        val command = SetPausedCommand(isPaused)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPaused(isPaused)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setPaused and setPlaying have separate tags, so each keeps its own latest value;
     * setPaused(true) followed by setPlaying(false) replays both.
     */
    inner class SetPausedCommand(val isPaused: Boolean) : ViewCommand<StoryView>("setPaused", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.setPaused(isPaused)
        }
    }

    override fun setPlaying(isPlaying: Boolean) {
        val command = SetPlayingCommand(isPlaying)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPlaying(isPlaying)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPlayingCommand(val isPlaying: Boolean) : ViewCommand<StoryView>("setPlaying", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.setPlaying(isPlaying)
        }
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTitle(title)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<StoryView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showTitle(title)
        }
    }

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

    /**
     * showPaywall and showPayWall differ in letter case, so their tags differ and each keeps its
     * own latest command; neither removes the other.
     */
    inner class ShowPaywallCommand() : ViewCommand<StoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showPaywall()
        }
    }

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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<StoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showItemsCount(count)
        }
    }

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

    /**
     * A replay restores the latest lock state.
     */
    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<StoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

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

    /**
     * Stored together with the item index it was requested for, so every view that attaches shows
     * it again with that same index until a newer call replaces it.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<StoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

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

    /**
     * Page number and start flag are kept as a pair: a call with 3 and false after one with 2 and
     * true leaves only 3 and false.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<StoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<StoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        // afterApply is where a one-execution command leaves the queue; skipping it while detached
        // keeps that command pending for the next view.
        viewCommands.afterApply(command)
    }

    /**
     * If moveToStep(true) is called twice while detached, both commands stay queued, run in order
     * when a view attaches, and are removed after they run.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<StoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.moveToStep(isNext)
        }
    }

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

    /**
     * A confirmation requested while detached is shown once, when the next view attaches, and not
     * on any later attach.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<StoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.showCloseConfirmation()
        }
    }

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

    /**
     * close waits in the queue while no view is attached, so a story closed during recreation
     * still closes the new view.
     */
    inner class CloseCommand() : ViewCommand<StoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryView) {
            mvpView.close()
        }
    }
}

