/*
 * Wraps each CalendarView call in a command and lets the command's Moxy strategy decide what is
 * stored. Calls made with no view attached can still be stored for the next view. Every method
 * runs the same four steps: beforeApply, an early return when no view is attached, a direct call
 * on each view, then afterApply. Calendar, error and paywall commands are AddToEndSingle,
 * finishFlow is Skip, and moving, close confirmation and close are OneExecution.
 */
package mvpview

import app.productivity.ProductivityCalendar
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records CalendarView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CalendarViewState : MvpViewState<CalendarView>(), CalendarView {

    override fun showCalendar(calendar: ProductivityCalendar) {
        val command = ShowCalendarCommand(calendar)
        // beforeApply lets the strategy change the stored queue first. For AddToEndSingle it drops
        // any earlier showCalendar and appends this one, so the call is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply never runs, and the command waits in the queue for the
        // next view.
        if (hasNotView()) {
            return
        }
        // Attached views are called directly here, while the command object is used only for
        // storage and replay.
        for (view in views) {
            view.showCalendar(calendar)
        }
        // afterApply runs only after every attached view got the call.
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showCalendar" is what AddToEndSingle matches on, so only the newest calendar
     * survives for replay.
     */
    inner class ShowCalendarCommand(val calendar: ProductivityCalendar) : ViewCommand<CalendarView>("showCalendar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showCalendar(calendar)
        }
    }

    override fun showLoadError() {
        val command = ShowLoadErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest load error is replayed, and it stays stored even after showCalendar is called,
     * because its tag differs.
     */
    inner class ShowLoadErrorCommand() : ViewCommand<CalendarView>("showLoadError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showLoadError()
        }
    }

    override fun finishFlow() {
        val command = FinishFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy never stores the command, so finishFlow reaches only the views attached at the
     * call and is lost when there are none.
     */
    inner class FinishFlowCommand() : ViewCommand<CalendarView>("finishFlow", SkipStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.finishFlow()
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

    inner class ShowPaywallCommand() : ViewCommand<CalendarView>("showPaywall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showPaywall()
        }
    }

    /**
     * Each new count replaces the stored one.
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

    /**
     * Only the newest count is replayed to a reattached view.
     */
    inner class ShowItemsCountCommand(val count: Int) : ViewCommand<CalendarView>("showItemsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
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

    inner class SetUnlockedCommand(val isUnlocked: Boolean) : ViewCommand<CalendarView>("setUnlocked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setUnlocked(isUnlocked)
        }
    }

    /**
     * showPayWall, with a capital W, is its own command, tagged apart from showPaywall, so each
     * keeps its own last call.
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

    /**
     * Type and index are replayed together as the last pair passed.
     */
    inner class ShowPayWallCommand(val payWallType: String, val currentItemIndex: Int) : ViewCommand<CalendarView>("showPayWall", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showPayWall(payWallType, currentItemIndex)
        }
    }

    /**
     * The page number and start flag are kept as the latest pair.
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

    inner class ShowStoryPageCommand(val num: Int, val isStart: Boolean) : ViewCommand<CalendarView>("showStoryPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.showStoryPage(num, isStart)
        }
    }

    /**
     * Only the last active flag is replayed.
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<CalendarView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.setActive(isActive)
        }
    }

    /**
     * This is OneExecution: with no view attached it stays queued and reaches the next view once,
     * and once attached views got it, afterApply removes it.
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

    /**
     * OneExecution drops no earlier same-tag command, so several moves made while detached are all
     * replayed in order.
     */
    inner class MoveToStepCommand(val isNext: Boolean) : ViewCommand<CalendarView>("moveToStep", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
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
     * Queued like moveToStep, so a confirmation requested while detached is shown once on the next
     * attach.
     */
    inner class ShowCloseConfirmationCommand() : ViewCommand<CalendarView>("showCloseConfirmation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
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
     * Queued like moveToStep, so a close requested while detached reaches the next attached view
     * once.
     */
    inner class CloseCommand() : ViewCommand<CalendarView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CalendarView) {
            mvpView.close()
        }
    }
}

