/*
 * Mirrors PromoAudioStoryView for Moxy: each method wraps its arguments in a command, lets the
 * command's strategy record it, forwards the call to every attached view and then lets the
 * strategy finish. Two methods belong to the view itself, and the rest come through PaywallView.
 * Add-to-end-single commands keep only the latest call of each kind for replay. One-execution
 * commands are queued, replayed once to the next view that attaches, then dropped.
 */
package promoaudioview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records PromoAudioStoryView calls for Moxy and replays them to views that attach later, as each method's
 * strategy says.
 */
class PromoAudioStoryViewState : MvpViewState<PromoAudioStoryView>(), PromoAudioStoryView {

    /**
     * Add-to-end-single: a repeat call replaces the earlier one, so a reattached view gets the
     * promo shown only once.
     */
    override fun showPromo() {
        val command = ShowPromoCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the recorded command in place, so it replays when a
        // view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPromo()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPromoCommand() : ViewCommand<PromoAudioStoryView>("showPromo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showPromo()
        }
    }

    /**
     * One-execution: once a view has received this command, opening the content is not repeated on
     * later reattachments.
     */
    override fun openPromoContent(content: app.content.PromoStory) {
        val command = OpenPromoContentCommand(content)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openPromoContent(content)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenPromoContentCommand(val content: app.content.PromoStory) : ViewCommand<PromoAudioStoryView>("openPromoContent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.openPromoContent(content)
        }
    }

    /**
     * This method takes no arguments and is a separate command from showPayWall below, so each
     * keeps its own latest call.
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

    inner class ShowPaywallCommand() : ViewCommand<PromoAudioStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showPaywall()
        }
    }

    /**
     * The count replays as it was last sent, even if the view missed the values in between.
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<PromoAudioStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showItemsCount(count)
        }
    }

    /**
     * Only the latest flag survives for replay: calling setUnlocked(false) and then
     * setUnlocked(true) while detached replays just true.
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<PromoAudioStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    /**
     * Both arguments are stored in the command. A later call with a different type or index
     * replaces the stored command entirely.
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

    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<PromoAudioStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    /**
     * Only the last page is replayed: calling showStoryPage(1, true) and then showStoryPage(2,
     * false) while no view is attached leaves the attaching view with page 2 only.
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<PromoAudioStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    /**
     * Follows the same replacement rule as setUnlocked, so a view that attaches later sees only
     * the last active state.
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<PromoAudioStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.setActive(isActive)
        }
    }

    /**
     * One-execution keeps every queued step: two moveToStep(true) calls made while detached replay
     * twice, in order, and each is dropped after it runs.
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

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<PromoAudioStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.moveToStep(isNext)
        }
    }

    /**
     * Shown once: a view recreated after this command has run does not get it again.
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

    inner class ShowCloseConfirmationCommand() : ViewCommand<PromoAudioStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.showCloseConfirmation()
        }
    }

    /**
     * Queued like the other one-execution commands, so a close made while detached reaches the
     * next view that attaches.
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

    inner class CloseCommand() : ViewCommand<PromoAudioStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoAudioStoryView) {
            mvpView.close()
        }
    }
}
