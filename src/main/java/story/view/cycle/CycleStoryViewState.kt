/*
 * Moxy view state for CycleStoryView. Each method wraps its arguments in a ViewCommand and passes
 * it to viewCommands.beforeApply, which lets the command's strategy update the queue. If views are
 * attached, it calls the method on each of them and then calls afterApply. AddToEndSingle commands
 * keep only the latest call of each name, which is replayed to a view that attaches later. The
 * OneExecution commands (moveToStep, showCloseConfirmation, close) are waiting while no view is
 * attached, run once, and are then dropped.
 */
package story.view.cycle

import app.story.cycle.StoryItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records CycleStoryView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleStoryViewState : MvpViewState<CycleStoryView>(), CycleStoryView {

    /**
     * Every method here follows the same order: queue the command first, then deliver it, then
     * call afterApply. Skipping beforeApply would lose the call for views that attach later.
     */
    override fun setCycleDayBackground(cycleDayType: Int) {
        val command = SetCycleDayBackgroundCommand(cycleDayType)
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply. The queued command stays
        // and is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setCycleDayBackground(cycleDayType)
        }
        // afterApply runs only after live delivery. The strategy can then keep the command for
        // replay or remove it.
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the argument so a replay uses the original value. Because of
     * AddToEndSingle, calls with 1 and then 3 leave only the 3 queued.
     */
    inner class SetCycleDayBackgroundCommand(val cycleDayType: Int) : ViewCommand<CycleStoryView>("setCycleDayBackground", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
            mvpView.setCycleDayBackground(cycleDayType)
        }
    }

    override fun showStory(norsaVanItem: StoryItem) {
        val command = ShowStoryCommand(norsaVanItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStory(norsaVanItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag differs from showError's, so both commands can stay queued and are replayed in the
     * order they were called.
     */
    inner class ShowStoryCommand(val norsaVanItem: StoryItem) : ViewCommand<CycleStoryView>("showStory", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
            mvpView.showStory(norsaVanItem)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With no arguments and AddToEndSingle, repeated showError calls replay as a single call.
     */
    inner class ShowErrorCommand() : ViewCommand<CycleStoryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
            mvpView.showError()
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
     * The tag "showPaywall" differs from "showPayWall", so the two methods queue and replace
     * independently.
     */
    inner class ShowPaywallCommand() : ViewCommand<CycleStoryView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * Only the latest count is replayed. For example, calls with 4 and then 6 replay just 6.
     */
    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<CycleStoryView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<CycleStoryView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * Both arguments travel together, so a replay restores the latest type and index as a pair.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<CycleStoryView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * A later showStoryPage call replaces an earlier one, whatever its num or isStart.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<CycleStoryView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * Only the latest active flag is replayed to a newly attached view.
     */
    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<CycleStoryView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * OneExecution means a step is applied once and then dropped. Re-attaching the view does not
     * move the story again.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<CycleStoryView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * The confirmation appears once. After that it is not shown again when the view is recreated.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<CycleStoryView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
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
     * A close issued while no view is attached is applied once on attach and then dropped.
     */
    inner class CloseCommand() : ViewCommand<CycleStoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleStoryView) {
            mvpView.close()
        }
    }
}

