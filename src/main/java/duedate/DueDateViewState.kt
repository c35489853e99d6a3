/*
 * Wraps each DueDateView call in a Moxy command, lets the command's strategy update the queue
 * replayed to views that attach later, and then forwards the call to every attached view. The
 * display calls, from the predicted date through setActive, use AddToEndSingle. Each of them keeps
 * only its newest call, while calls of different methods are all kept side by side. moveToStep,
 * showCloseConfirmation and close are one-execution: they stay queued until a view runs them once
 * and are then removed.
 */
package duedate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import duedate.view.DueDateView
import org.threeten.bp.LocalDate

/**
 * Records DueDateView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class DueDateViewState : MvpViewState<DueDateView>(), DueDateView {

    override fun showPredictedDueDate(predictedDueDate: LocalDate) {
        val command = ShowPredictedDueDateCommand(predictedDueDate)
        // beforeApply runs before the view check, so the date is queued even when nothing is
        // attached and is shown on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPredictedDueDate(predictedDueDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A newer predicted date replaces the queued one, so only the latest is replayed.
     */
    inner class ShowPredictedDueDateCommand(val predictedDueDate: LocalDate) : ViewCommand<DueDateView>("showPredictedDueDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
            mvpView.showPredictedDueDate(predictedDueDate)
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
     * showError has its own command kind, so queuing it leaves a queued predicted date in place; a
     * view attaching later gets both.
     */
    inner class ShowErrorCommand() : ViewCommand<DueDateView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
     * showPaywall and showPayWall are separate commands, so neither replaces the other in the
     * queue and both can be replayed.
     */
    inner class ShowPaywallCommand() : ViewCommand<DueDateView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
     * Only the latest count is replayed; counts 3 then 5 leave just 5 queued.
     */
    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<DueDateView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<DueDateView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
     * Both arguments travel in one command, so a later call replaces the type and the index
     * together.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<DueDateView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
     * A later page replaces the queued one; calls for pages 2 then 4 replay only page 4 with its
     * isStart flag.
     */
    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<DueDateView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<DueDateView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
            mvpView.setActive(isActive)
        }
    }

    override fun moveToStep(isNext: Boolean) {
        val command = MoveToStepCommand(isNext)
        viewCommands.beforeApply(command)
        // With no view attached afterApply is skipped, so the move stays queued and runs once when
        // a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveToStep(isNext)
        }
        // After the attached views have moved, afterApply removes the command so a reattaching
        // view does not move again.
        viewCommands.afterApply(command)
    }

    /**
     * Each call is a separate command: two calls made while detached both stay queued and replay
     * in order.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<DueDateView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
     * The confirmation is shown once; a view that attaches after it has run does not see it again.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<DueDateView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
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
        // Removed from the queue once run, so close is not replayed to a later view.
        viewCommands.afterApply(command)
    }

    inner class CloseCommand() : ViewCommand<DueDateView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DueDateView) {
            mvpView.close()
        }
    }
}

