/*
 * Each override passes its call, tag and strategy to one private helper. The helper lets Moxy's
 * command queue decide replay, while attached views receive the call directly.
 */
package com.gartavio.womancalendar.statistics.cycles.mvp

import app.cycle3.TagPeriods
import com.gartavio.womancalendar.domain.note.NoteFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Records CycleStatisticsView calls for Moxy and replays them to views that attach later. Pages of
 * cycles are kept in order; the close and ad commands are never replayed.
 */
class CycleStatisticsViewState : MvpViewState<CycleStatisticsView>(), CycleStatisticsView {
    /**
     * AddToEndSingleTag keeps only the latest command with this tag, so a new view gets just the
     * last range.
     */
    override fun updateChartRange(start: Int, length: Int) =
        apply("updateChartRange", AddToEndSingleTagStrategy::class.java) { it.updateChartRange(start, length) }

    override fun setAdapterEnabled(enabled: Boolean) =
        apply("setAdapterEnabled", AddToEndSingleTagStrategy::class.java) { it.setAdapterEnabled(enabled) }

    override fun showLoadingPlaceholder() =
        apply("showLoadingPlaceholder", AddToEndSingleTagStrategy::class.java) { it.showLoadingPlaceholder() }

    override fun showCharts(maxValue: Int) =
        apply("showCharts", AddToEndSingleTagStrategy::class.java) { it.showCharts(maxValue) }

    /**
     * Skip commands reach only views attached at the moment of the call.
     */
    override fun close() = apply("close", SkipStrategy::class.java) { it.close() }

    override fun showInterstitialAd() = apply("showInterstitialAd", SkipStrategy::class.java) { it.showInterstitialAd() }

    override fun showFilters(noteFilters: Array<NoteFilter>) =
        apply("showFilters", AddToEndSingleTagStrategy::class.java) { it.showFilters(noteFilters) }

    /**
     * AddToEnd keeps every page, so a reattached view receives all pages in arrival order.
     */
    override fun showCycles(chartInfoList: @JvmSuppressWildcards List<TagPeriods>) =
        apply("showCycles", AddToEndStrategy::class.java) { it.showCycles(chartInfoList) }

    private fun apply(
        tag: String,
        strategy: Class<out StateStrategy>,
        call: (CycleStatisticsView) -> Unit
    ) {
        // On replay, the command runs the same lambda that live views get now.
        val command = object : ViewCommand<CycleStatisticsView>(tag, strategy) {
            override fun apply(mvpView: CycleStatisticsView) = call(mvpView)
        }
        // The command is recorded first, so it is kept even when no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            call(view)
        }
        // Runs only after live views have been updated; with no view attached it is not reached.
        viewCommands.afterApply(command)
    }
}
