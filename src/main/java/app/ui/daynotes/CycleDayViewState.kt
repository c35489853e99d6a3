/*
 * Each method queues a command, calls every attached view at once, and lets the command's strategy
 * decide whether Moxy keeps it for views that attach later.
 */
package app.ui.daynotes

import app.cycle3.CycleDay
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records CycleDayView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleDayViewState : MvpViewState<CycleDayView>(), CycleDayView {

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        // The strategy sees the command before the no-view check, so an early return still leaves
        // queued whatever the strategy kept.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps no copy, so an empty-view call made while no view is attached is lost.
     */
    inner class ShowEmptyViewCommand() : ViewCommand<CycleDayView>("showEmptyView", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleDayView) {
            mvpView.showEmptyView()
        }
    }

    override fun showDayOfCycle(cycleDay: CycleDay, selectedDate: LocalDate) {
        val command = ShowDayOfCycleCommand(cycleDay, selectedDate)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDayOfCycle(cycleDay, selectedDate)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier ShowDayOfCycleCommand before queuing this one, so a
     * newly attached view gets only the latest day.
     */
    inner class ShowDayOfCycleCommand(val cycleDay: CycleDay, val selectedDate: LocalDate) : ViewCommand<CycleDayView>("showDayOfCycle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleDayView) {
            mvpView.showDayOfCycle(cycleDay, selectedDate)
        }
    }
}
