/*
 * Moxy's view state for ContentStoryView, including the PaywallView members it inherits. Every
 * method builds a command, lets its strategy file it in the queue, then calls each attached view
 * directly; queued commands are replayed through apply to views that attach later. moveToStep,
 * showCloseConfirmation and close are kept until one delivery, openLink is never kept, and every
 * other command keeps only its latest call.
 */
package contentstory

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import app.content.ContentItemEntity

/**
 * Records ContentStoryView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class ContentStoryViewState : MvpViewState<ContentStoryView>(), ContentStoryView {

    override fun showStory(storyItem: ContentItemEntity, backgroundColor: String) {
        val command = ShowStoryCommand(storyItem, backgroundColor)
        // The strategy files the command before the view check, so a call made with no view
        // attached is still queued for the next view to attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which matters to the one-execution commands: they stay
        // queued until a view receives them.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, not through the command's apply, which serves only
        // for replay.
        for (view in views) {
            view.showStory(storyItem, backgroundColor)
        }
        // afterApply lets the strategy drop a command once delivered; for this AddToEndSingle
        // command it keeps the entry as the current story.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops the earlier ShowStoryCommand on each call: showing story A and then B
     * while detached replays only B.
     */
    inner class ShowStoryCommand(val storyItem: ContentItemEntity, val backgroundColor: String) : ViewCommand<ContentStoryView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
            mvpView.showStory(storyItem, backgroundColor)
        }
    }

    override fun setFullContentMode(enabled: Boolean) {
        val command = SetFullContentModeCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFullContentMode(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: setFullContentMode(true) then (false) while no view is attached keeps only the
     * false command, so a view attaching later never passes through full mode.
     */
    inner class SetFullContentModeCommand(val enabled: Boolean) : ViewCommand<ContentStoryView>("setFullContentMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
            mvpView.setFullContentMode(enabled)
        }
    }

    override fun openLink(link: String) {
        val command = OpenLinkCommand(link)
        viewCommands.beforeApply(command)
        // SkipStrategy never queues, so a link opened while no view is attached is lost, and
        // nothing replays it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openLink(link)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenLinkCommand(val link: String) : ViewCommand<ContentStoryView>("openLink", SkipStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
            mvpView.openLink(link)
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
     * ShowPaywallCommand and ShowPayWallCommand are separate classes, so each keeps its own latest
     * entry and both can be replayed to a new view.
     */
    inner class ShowPaywallCommand() : ViewCommand<ContentStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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

    /**
     * Only the latest count is replayed: counts 3 then 5 leave just 5 in the queue.
     */
    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<ContentStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<ContentStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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
     * The paywall type and the current item index are stored together, so a replay reopens the
     * paywall at the index of the last call.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<ContentStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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
     * num and isStart are replaced together: showStoryPage(2, true) then showStoryPage(3, false)
     * replays only page 3 with isStart false.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<ContentStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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

    /**
     * Only the latest active flag is replayed.
     */
    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<ContentStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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
        // Here afterApply removes the delivered move from the queue, so a view attaching later
        // does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends every call without replacing: two moveToStep(true) calls
     * while detached both replay in order, moving two steps, and each is removed after its
     * delivery.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<ContentStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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
     * The confirmation is delivered once; after a view has received it, reattaching does not show
     * it again.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<ContentStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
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
     * A close made with no view attached waits in the queue and is delivered once to the next
     * view, then removed.
     */
    inner class CloseCommand() : ViewCommand<ContentStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ContentStoryView) {
            mvpView.close()
        }
    }
}

