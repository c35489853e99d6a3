/*
 * Forwards the promo story view's calls to the attached views through Moxy's command queue. This
 * covers the two declared here and the paywall and story-paging calls inherited from PaywallView.
 * Every method builds a command, runs beforeApply, returns if no view is attached, and otherwise
 * calls each view and then afterApply. State-like calls use AddToEndSingle, so each tag keeps only
 * its latest value for late views. moveToStep, showCloseConfirmation and close use OneExecution,
 * so every such call is queued, runs once in call order and is then removed.
 */
package landador

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import storyitem.StoryItemEntity

/**
 * Records LandadorPromoStoryView calls for Moxy and replays them to views that attach later, as
 * each method's strategy says.
 */
class LandadorPromoStoryViewState : MvpViewState<LandadorPromoStoryView>(), LandadorPromoStoryView {

    override fun showStory(storyItem: StoryItemEntity) {
        val command = ShowStoryCommand(storyItem)
        // Drops any earlier showStory command and appends this one, so a view that attaches later
        // is shown only the last story.
        viewCommands.beforeApply(command)
        // The command stays queued, so returning here delays the story until a view attaches
        // rather than losing it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStory(storyItem)
        }
        // afterApply keeps AddToEndSingle commands queued, so the story is replayed to every view
        // that attaches afterwards.
        viewCommands.afterApply(command)
    }

    inner class ShowStoryCommand(val storyItem: StoryItemEntity) : ViewCommand<LandadorPromoStoryView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showStory(storyItem)
        }
    }

    override fun setExpanded(isExpanded: Boolean) {
        val command = SetExpandedCommand(isExpanded)
        // Example: setExpanded(true) then setExpanded(false) while detached queues only false, so
        // the view attaches collapsed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setExpanded(isExpanded)
        }
        viewCommands.afterApply(command)
    }

    inner class SetExpandedCommand(val isExpanded: Boolean) : ViewCommand<LandadorPromoStoryView>("setExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.setExpanded(isExpanded)
        }
    }

    override fun showPaywall() {
        // The queue keeps one showPaywall command, and repeated calls before an attach still open
        // the paywall only once there.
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

    inner class ShowPaywallCommand() : ViewCommand<LandadorPromoStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showPaywall()
        }
    }

    override fun showItemsCount(count: Int) {
        // Only the latest count survives in the queue. Example: showItemsCount(3) then
        // showItemsCount(5) while detached replays 5.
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<LandadorPromoStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showItemsCount(count)
        }
    }

    override fun setUnlocked(isUnlocked: Boolean) {
        // Later setUnlocked calls replace earlier ones, so an attaching view sees just the final
        // locked state.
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<LandadorPromoStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    override fun showPayWall(payWallType: String, currentItemIndex: Int) {
        // Tagged "showPayWall", which differs from "showPaywall", so neither command replaces the
        // other and both can be queued.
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

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<LandadorPromoStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    override fun showStoryPage(num: Int, isStart: Boolean) {
        // Only the latest page and its isStart flag are kept. Example: showStoryPage(2, true) then
        // showStoryPage(3, false) while detached replays only (3, false).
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<LandadorPromoStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    override fun setActive(isActive: Boolean) {
        // The latest active flag replaces any earlier one and is replayed on every attach.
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<LandadorPromoStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        // OneExecution appends without replacing. Example: moveToStep(true) twice while detached
        // queues two moves, and on attach the view advances two steps in order.
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        // afterApply removes the move once it has run, so a reattaching view doesn't step again.
        viewCommands.afterApply(command)
    }

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<LandadorPromoStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.moveToStep(isNext)
        }
    }

    override fun showCloseConfirmation() {
        // One-execution, so the confirmation is shown once, even if it was requested while no view
        // was attached.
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

    inner class ShowCloseConfirmationCommand() : ViewCommand<LandadorPromoStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.showCloseConfirmation()
        }
    }

    /**
     * One-execution, so a close issued while detached waits in the queue and runs once on the next
     * attach, after the commands queued before it.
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

    inner class CloseCommand() : ViewCommand<LandadorPromoStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LandadorPromoStoryView) {
            mvpView.close()
        }
    }
}

