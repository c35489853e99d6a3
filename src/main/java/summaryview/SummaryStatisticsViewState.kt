/*
 * Implements SummaryStatisticsView for Moxy by routing all three calls through one private apply
 * helper, which takes the command to record and a lambda that repeats the call on a live view.
 * Each command is tagged with its method name and AddToEndSingleStrategy, so the queue holds at
 * most one command per method and replays them to views that attach later.
 */
package summaryview

import app.analytics2.Tag
import app.cycle3.CycleInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalDate

/**
 * Records SummaryStatisticsView calls for Moxy and replays them to views that attach later.
 */
class SummaryStatisticsViewState : MvpViewState<SummaryStatisticsView>(), SummaryStatisticsView {
    override fun showSummary(tagDays: List<Map.Entry<Tag, List<Int>>>, summaryCycleInfo: CycleInfo) =
        apply(ShowSummaryCommand(tagDays, summaryCycleInfo)) { it.showSummary(tagDays, summaryCycleInfo) }

    override fun showCycleLength(cycleLength: Int) =
        apply(ShowCycleLengthCommand(cycleLength)) { it.showCycleLength(cycleLength) }

    override fun showCycleDates(cycleStartDate: LocalDate, cycleEndDate: LocalDate) =
        apply(ShowCycleDatesCommand(cycleStartDate, cycleEndDate)) { it.showCycleDates(cycleStartDate, cycleEndDate) }

    /**
     * Keeps Moxy's order: beforeApply records the command first, the lambda then reaches each
     * attached view, and afterApply runs only when views are present. With no view the command
     * stays queued for replay.
     */
    private fun apply(command: ViewCommand<SummaryStatisticsView>, call: (SummaryStatisticsView) -> Unit) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSummaryCommand(val tagDays: List<Map.Entry<Tag, List<Int>>>, val summaryCycleInfo: CycleInfo) :
        ViewCommand<SummaryStatisticsView>("showSummary", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SummaryStatisticsView) = mvpView.showSummary(tagDays, summaryCycleInfo)
    }

    inner class ShowCycleLengthCommand(val cycleLength: Int) :
        ViewCommand<SummaryStatisticsView>("showCycleLength", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SummaryStatisticsView) = mvpView.showCycleLength(cycleLength)
    }

    inner class ShowCycleDatesCommand(val cycleStartDate: LocalDate, val cycleEndDate: LocalDate) :
        ViewCommand<SummaryStatisticsView>("showCycleDates", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SummaryStatisticsView) = mvpView.showCycleDates(cycleStartDate, cycleEndDate)
    }
}
