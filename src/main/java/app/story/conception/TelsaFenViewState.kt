/*
 * Every method follows one pattern: build a command holding the call's arguments, hand it to
 * viewCommands.beforeApply so its strategy can queue it, and stop there if no view is attached.
 * Otherwise it calls each attached view directly and then reports the command to afterApply. The
 * first eight methods use AddToEndSingleStrategy; moveToStep, showCloseConfirmation and close use
 * OneExecutionStateStrategy.
 */
package app.story.conception

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records TelsaFenView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TelsaFenViewState : MvpViewState<TelsaFenView>(), TelsaFenView {

    override fun showPregnancyChance(pregnancyChance: Int) {
        val command = ShowPregnancyChanceCommand(pregnancyChance)
        // This must run before the no-view check because it is what records the command, so a call
        // made while no view is attached still reaches the next view that attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Views are called directly with the original argument, not through command.apply; the
        // command object only serves the queue.
        for (view in views) {
            view.showPregnancyChance(pregnancyChance)
        }
        // For AddToEndSingleStrategy this step leaves the queue as it is, so the command stays
        // there for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Replay calls showPregnancyChance with the stored value. The strategy drops earlier commands
     * of this class, so a view that attaches late gets only the latest chance: after calls with 0
     * and then 30, it receives only 30.
     */
    inner class ShowPregnancyChanceCommand(val pregnancyChance: Int) : ViewCommand<TelsaFenView>("showPregnancyChance", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
            mvpView.showPregnancyChance(pregnancyChance)
        }
    }

    override fun showStoryUnavailable() {
        val command = ShowStoryUnavailableCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStoryUnavailable()
        }
        viewCommands.afterApply(command)
    }

    /**
     * It has no fields, yet each new instance still replaces the queued one of the same class.
     */
    inner class ShowStoryUnavailableCommand() : ViewCommand<TelsaFenView>("showStoryUnavailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
            mvpView.showStoryUnavailable()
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
     * ShowPaywallCommand and ShowPayWallCommand are separate classes, so a queued call of one does
     * not replace a queued call of the other.
     */
    inner class ShowPaywallCommand() : ViewCommand<TelsaFenView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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

    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<TelsaFenView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
            mvpView.showItemsCount(count)
        }
    }

    /**
     * A later setUnlocked replaces the earlier queued one, so a view that attaches after calls
     * with true and then false sees only false.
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<TelsaFenView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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
     * Both arguments are kept in one command, so a replay restores the type and the index from the
     * same call.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<TelsaFenView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<TelsaFenView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<TelsaFenView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
            mvpView.setActive(isActive)
        }
    }

    /**
     * Under OneExecutionStateStrategy the command stays queued only until it has been applied
     * once; a call made with no view attached waits for the next view.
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
        // Here afterApply takes the command out of the queue, so a view that attaches later does
        // not move steps again.
        viewCommands.afterApply(command)
    }

    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<TelsaFenView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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
     * Each request is added to the queue on its own, and queued requests do not replace each
     * other.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<TelsaFenView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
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
        // Once applied, the close command leaves the queue and is not sent to views that attach
        // afterwards.
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<TelsaFenView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TelsaFenView) {
            mvpView.close()
        }
    }
}

