/*
 * Moxy view state for the story paywall screen. Every StoryPaywallView call becomes a command that
 * its strategy queues, that goes to each attached view, and that replays in queue order to views
 * attaching later. Most calls are state and keep only their latest command. moveToStep,
 * showCloseConfirmation and close are one-shot events, and showRetry is never stored.
 */
package talnedex.mapper

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import storyitem.StoryItemEntity

/**
 * Records StoryPaywallView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class StoryPaywallViewState : MvpViewState<StoryPaywallView>(), StoryPaywallView {

    override fun setEnabled(enabled: Boolean) {
        val command = SetEnabledCommand(enabled)
        // AddToEndSingle removes any earlier setEnabled command and appends this one, so replay
        // order follows the latest call of each kind, not the first.
        viewCommands.beforeApply(command)
        // Without a view this returns before afterApply. For state commands that changes nothing,
        // since they stay queued either way.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEnabledCommand(val enabled: Boolean) : ViewCommand<StoryPaywallView>("setEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.setEnabled(enabled)
        }
    }

    override fun showStory(storyItemEntity: StoryItemEntity) {
        val command = ShowStoryCommand(storyItemEntity)
        // Only the newest storyItemEntity is kept for replay, and earlier stories are dropped from
        // the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStory(storyItemEntity)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStoryCommand(val storyItemEntity: StoryItemEntity) : ViewCommand<StoryPaywallView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.showStory(storyItemEntity)
        }
    }

    override fun showRetry() {
        val command = ShowRetryCommand()
        // SkipStrategy leaves the queue untouched, so a retry requested while no view is attached
        // is lost and never replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRetry()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRetryCommand() : ViewCommand<StoryPaywallView>("showRetry", SkipStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.showRetry()
        }
    }

    override fun showPaywall() {
        // showPaywall and showPayWall use different command tags, so each keeps its own latest
        // command and both can be replayed to a new view.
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

    inner class ShowPaywallCommand() : ViewCommand<StoryPaywallView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.showPaywall()
        }
    }

    override fun showItemsCount(count: Int) {
        // Replay gives only the last count. Calls with 3 and then 5 leave just the 5 command
        // queued.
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<StoryPaywallView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.showItemsCount(count)
        }
    }

    override fun setUnlocked(isUnlocked: Boolean) {
        // setUnlocked and setActive each keep their own latest value under separate tags.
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<StoryPaywallView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        // payWallType and currentItemIndex are stored together, so a later call replaces the whole
        // pair.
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

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<StoryPaywallView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    override fun showStoryPage(num: Int, isStart: Boolean) {
        // Only the latest num and isStart are replayed, so a newly attached view goes straight to
        // that page.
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<StoryPaywallView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<StoryPaywallView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        // OneExecution keeps the step queued until it reaches a view. Each call is a separate
        // command, so two calls made with no view attached replay as two steps.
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

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<StoryPaywallView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.moveToStep(isNext)
        }
    }

    override fun showCloseConfirmation() {
        // The command stays queued until a view shows it, and afterApply then removes it, so a
        // view that reattaches does not show the confirmation again.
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

    inner class ShowCloseConfirmationCommand() : ViewCommand<StoryPaywallView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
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
        // Removing the command here makes close run once per call. If no view was attached, the
        // next view to attach is closed on replay.
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<StoryPaywallView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: StoryPaywallView) {
            mvpView.close()
        }
    }
}

