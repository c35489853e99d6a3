/*
 * Implements CycleDetailsView as a queue in front of the real views. Each method wraps its
 * arguments in a command and lets the command's strategy update the queue. It then forwards the
 * call to every attached view and lets the strategy clean up. Moxy replays queued commands through
 * their apply methods when a view attaches.
 */
package com.gartavio.womancalendar.cycle.details.mvp

import app.analytics.events.AnalyticsSource as CalendarEditSource
import app.cycle.adapter.CycleItem
import events.CycleSummarySource
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.threeten.bp.LocalDate

/**
 * Records CycleDetailsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class `CycleDetailsView$$State` : MvpViewState<CycleDetailsView>(), CycleDetailsView {

    override fun showDetails(details: List<CycleItem>) {
        val command = ShowDetailsCommand(details)
        // beforeApply runs even with no view attached, so the command is queued for replay;
        // AddToEndSingle first drops any earlier command with the same tag.
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command queued as it is until a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDetails(details)
        }
        // For AddToEndSingle afterApply keeps the command queued, so a view attaching later still
        // receives the latest list.
        viewCommands.afterApply(command)
    }

    /**
     * The tag is what the strategy matches earlier commands by, so two commands sharing a tag
     * replace each other.
     */
    inner class ShowDetailsCommand(val details: List<CycleItem>) : ViewCommand<CycleDetailsView>("showDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.showDetails(details)
        }
    }

    override fun finishWithResult(isCyclesChanged: Boolean) {
        val command = FinishWithResultCommand(isCyclesChanged)
        viewCommands.beforeApply(command)
        // With no view the one-shot command stays queued, so the finish runs when a view attaches
        // instead of being lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishWithResult(isCyclesChanged)
        }
        // OneExecution removes the command here, after the views have run it, so it is never
        // replayed.
        viewCommands.afterApply(command)
    }

    inner class FinishWithResultCommand(val isCyclesChanged: Boolean) : ViewCommand<CycleDetailsView>("finishWithResult", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.finishWithResult(isCyclesChanged)
        }
    }

    /**
     * Like finishWithResult, this navigation command waits in the queue while no view is attached
     * and is removed after it runs once.
     */
    override fun openCalendarEdit(source: CalendarEditSource) {
        val command = OpenCalendarEditCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCalendarEdit(source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCalendarEditCommand(val source: CalendarEditSource) : ViewCommand<CycleDetailsView>("openCalendarEdit", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.openCalendarEdit(source)
        }
    }

    override fun openCycleSummary(source: CycleSummarySource) {
        val command = OpenCycleSummaryCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCycleSummary(source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCycleSummaryCommand(val source: CycleSummarySource) : ViewCommand<CycleDetailsView>("openCycleSummary", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.openCycleSummary(source)
        }
    }

    override fun showCycleStarted(from: LocalDate, days: Long) {
        val command = ShowCycleStartedCommand(from, days)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleStarted(from, days)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay uses the days value stored when the call was made, not one recomputed at attach time.
     */
    inner class ShowCycleStartedCommand(val from: LocalDate, val days: Long) : ViewCommand<CycleDetailsView>("showCycleStarted", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.showCycleStarted(from, days)
        }
    }

    /**
     * showCycleStarted and showPeriod have separate tags, so if both were sent the queue keeps the
     * latest of each and replays both in order.
     */
    override fun showPeriod(from: LocalDate, to: LocalDate) {
        val command = ShowPeriodCommand(from, to)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPeriod(from, to)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPeriodCommand(val from: LocalDate, val to: LocalDate) : ViewCommand<CycleDetailsView>("showPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleDetailsView) {
            mvpView.showPeriod(from, to)
        }
    }
}
