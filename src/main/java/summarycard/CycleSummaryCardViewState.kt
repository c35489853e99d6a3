/*
 * Implements CycleSummaryCardView as a Moxy view state: each call builds a command, lets the
 * queue's strategy record it, forwards the call to every attached view and then finishes it with
 * afterApply. The three display calls use AddToEndSingleStrategy, so the queue keeps only the
 * latest of each and a view attaching later receives the current summary, empty state and data
 * flag. The three navigation calls use SkipStrategy and are never stored, so a recreated screen
 * does not reopen details, info or the calendar editor.
 */
package summarycard

import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleSummary
import app.cycle3.TagPeriods
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource
import events.CycleSummarySource
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records CycleSummaryCardView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class CycleSummaryCardViewState : MvpViewState<CycleSummaryCardView>(), CycleSummaryCardView {

    override fun showSummary(cycleSummary: CycleSummary) {
        val command = ShowSummaryCommand(cycleSummary)
        // beforeApply comes before the view check so the summary is stored even with no view
        // attached; under AddToEndSingleStrategy it replaces any earlier showSummary command, and
        // with no view the method returns before afterApply and the command waits for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSummary(cycleSummary)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the summary so the queue can replay it; the tag "showSummary" is what
     * AddToEndSingleStrategy matches to drop older copies.
     */
    inner class ShowSummaryCommand(val cycleSummary: CycleSummary) : ViewCommand<CycleSummaryCardView>("showSummary", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.showSummary(cycleSummary)
        }
    }

    /**
     * Only the latest count is kept, e.g. setEmptyState(3) then setEmptyState(1) leaves one
     * command holding 1; empty state and showData have different tags, so both can stay queued and
     * replay in the order each was last called.
     */
    override fun setEmptyState(cyclesToLogCount: Int) {
        val command = SetEmptyStateCommand(cyclesToLogCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEmptyState(cyclesToLogCount)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEmptyStateCommand(val cyclesToLogCount: Int) : ViewCommand<CycleSummaryCardView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.setEmptyState(cyclesToLogCount)
        }
    }

    override fun showData() {
        val command = ShowDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showData()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand() : ViewCommand<CycleSummaryCardView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.showData()
        }
    }

    /**
     * With no view attached the navigation is dropped rather than delayed, because SkipStrategy
     * stores nothing for replay.
     */
    override fun openCycleDetails(dalnoVikInfo: TagPeriods, source: CycleDetailsSource) {
        val command = OpenCycleDetailsCommand(dalnoVikInfo, source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCycleDetails(dalnoVikInfo, source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCycleDetailsCommand(val dalnoVikInfo: TagPeriods, val source: CycleDetailsSource) : ViewCommand<CycleSummaryCardView>("openCycleDetails", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.openCycleDetails(dalnoVikInfo, source)
        }
    }

    override fun openCycleSummaryInfo(source: CycleSummarySource) {
        val command = OpenCycleSummaryInfoCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCycleSummaryInfo(source)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCycleSummaryInfoCommand(val source: CycleSummarySource) : ViewCommand<CycleSummaryCardView>("openCycleSummaryInfo", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.openCycleSummaryInfo(source)
        }
    }

    override fun openCalendarEdit(source: CycleScreen) {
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

    inner class OpenCalendarEditCommand(val source: CycleScreen) : ViewCommand<CycleSummaryCardView>("openCalendarEdit", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleSummaryCardView) {
            mvpView.openCalendarEdit(source)
        }
    }
}
