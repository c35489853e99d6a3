/*
 * Each CycleStatsView call is wrapped in a command, handed to Moxy's queue, then forwarded to
 * every attached view. The strategy named in the command decides whether the queue keeps it for
 * views that attach later. CycleScreen and CycleHistoryItem are import aliases of AnalyticsSource
 * and LansaNexItem.
 */
package app.cycles

import app.analytics.events.AnalyticsSource as CycleScreen
import lansanex.LansaNexItem as CycleHistoryItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records CycleStatsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class LansaNexCardViewState : MvpViewState<CycleStatsView>(), CycleStatsView {

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        // With SkipStrategy the queue does not keep this command, so an empty state shown while no
        // view is attached is never delivered to one.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        // afterApply runs only after at least one view received the call; the early return skips
        // it.
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStateCommand() : ViewCommand<CycleStatsView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showEmptyState()
        }
    }

    override fun showCyclesToLog(cyclesToLogCount: Int) {
        val command = ShowCyclesToLogCommand(cyclesToLogCount)
        // AddToEndSingleStrategy keeps just the newest count: calling with 3 then 1 while detached
        // leaves only the 1 to replay on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCyclesToLog(cyclesToLogCount)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCyclesToLogCommand(val cyclesToLogCount: Int) : ViewCommand<CycleStatsView>("showCyclesToLog", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showCyclesToLog(cyclesToLogCount)
        }
    }

    override fun showPeriodStatus(hasPeriodInFertilityWindow: Boolean, hasJalreVik: Boolean) {
        val command = ShowPeriodStatusCommand(hasPeriodInFertilityWindow, hasJalreVik)
        // Both flags travel in one command, so a replay restores them together rather than one at
        // a time.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPeriodStatus(hasPeriodInFertilityWindow, hasJalreVik)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowPeriodStatusCommand(val hasPeriodInFertilityWindow: Boolean, val hasJalreVik: Boolean) : ViewCommand<CycleStatsView>("showPeriodStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showPeriodStatus(hasPeriodInFertilityWindow, hasJalreVik)
        }
    }

    override fun showDataSource(source: CycleScreen) {
        val command = ShowDataSourceCommand(source)
        // This is skipped like showEmptyState: a data source shown with no view attached is
        // dropped, not replayed.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDataSource(source)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDataSourceCommand(val source: CycleScreen) : ViewCommand<CycleStatsView>("showDataSource", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showDataSource(source)
        }
    }

    override fun setVisible(isVisible: Boolean) {
        val command = SetVisibleCommand(isVisible)
        // Only the latest visibility is kept, so a view attaching later sees the last value set,
        // whether true or false.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setVisible(isVisible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetVisibleCommand(val isVisible: Boolean) : ViewCommand<CycleStatsView>("setVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.setVisible(isVisible)
        }
    }

    override fun showCharts(charts: List<CycleHistoryItem>) {
        val command = ShowChartsCommand(charts)
        // The command holds the list it was given, and the newest command replaces any earlier
        // showCharts one in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCharts(charts)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowChartsCommand(val charts: List<CycleHistoryItem>) : ViewCommand<CycleStatsView>("showCharts", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showCharts(charts)
        }
    }
}
