/*
 * Sits between the presenter and its promo story screens: each call becomes a command, is queued
 * by its strategy, goes to every attached view, and is then settled in the queue. The item,
 * paywall, item count, unlocked and active flags, paywall type with index and story page use
 * AddToEndSingle, so a view attaching later gets just the newest call of each. Step moves, the
 * close confirmation and close are one-shot: they are kept until a view takes them, then dropped.
 */
package promoview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import promo.PromoStoryItem

/**
 * Records PromoStoryView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PromoStoryViewState : MvpViewState<PromoStoryView>(), PromoStoryView {

    override fun showPromoItem(item: PromoStoryItem) {
        val command = ShowPromoItemCommand(item)
        // Queuing comes before the view check, so a call made with no view attached is still kept
        // for the next attach.
        viewCommands.beforeApply(command)
        // Skipping afterApply here leaves a one-shot command in the queue until a view receives
        // it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPromoItem(item)
        }
        // After the views have it, the strategy settles the queue; for one-shot commands this
        // removes the command.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops a queued command of this same class before adding the new one, so a
     * reattached view gets only the latest item.
     */
    inner class ShowPromoItemCommand(val item: PromoStoryItem) : ViewCommand<PromoStoryView>("showPromoItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
            mvpView.showPromoItem(item)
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
     * Unlike close, this stays queued, so every view that attaches later is sent showPaywall
     * again.
     */
    inner class ShowPaywallCommand() : ViewCommand<PromoStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<PromoStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
            mvpView.showItemsCount(count)
        }
    }

    /**
     * Only the newest flag is kept, so a reattached view gets the current value rather than every
     * toggle.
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<PromoStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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
     * Both arguments travel in one command, so replay keeps the paywall type paired with its item
     * index.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<PromoStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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
     * A page call is replaced by the next one; num and isStart replay together.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<PromoStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<PromoStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a step move made while detached runs once on the next attach and is not repeated
     * on later ones, so replay never advances the story twice.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<PromoStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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
     * The confirmation is applied once per call, even across later attaches.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<PromoStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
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
     * One-shot, so a recreated view is not closed again by replay.
     */
    inner class CloseCommand() : ViewCommand<PromoStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoStoryView) {
            mvpView.close()
        }
    }
}

