/*
 * Implements CycleStatsView for the cycle-length card with one inner command class per method.
 * Loading, chart and premium-lock commands use AddToEndSingleStrategy and stay queued for views
 * that attach later. The paywall and source calls use SkipStrategy, which never queues them. Every
 * method queues through beforeApply before checking for attached views, then calls each attached
 * view directly.
 */
package com.gartavio.womancalendar.statistics.cycleLengths.mvp

import app.analytics.events.AnalyticsSource as CycleScreen
import app.cycle3.CycleLengthsChartItem
import app.ui.profile.CycleStatsView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records the cycle-length card's CycleStatsView calls for Moxy and replays them to views that
 * attach later, as each method's strategy says.
 */
class CycleLengthCardViewState : MvpViewState<CycleStatsView>(), CycleStatsView {

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading are separate classes, so both can stay queued. showLoading then
     * hideLoading replays show then hide, so the view ends hidden; a further showLoading moves
     * show to the end.
     */
    inner class ShowLoadingCommand() : ViewCommand<CycleStatsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showLoading()
        }
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideLoading()
        }
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() : ViewCommand<CycleStatsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.hideLoading()
        }
    }

    override fun showPayWall(payWallType: String) {
        val command = ShowPayWallCommand(payWallType)
        viewCommands.beforeApply(command)
        // Under SkipStrategy, a paywall request made while no view is attached is dropped here and
        // never shown.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPayWall(payWallType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip: never queued, so a recreated card does not reopen the paywall.
     */
    inner class ShowPayWallCommand(val payWallType: String) : ViewCommand<CycleStatsView>("showPayWall", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showPayWall(payWallType)
        }
    }

    override fun showCycleLengthsChart(cycleLengthsChartItem: CycleLengthsChartItem) {
        val command = ShowCycleLengthsChartCommand(cycleLengthsChartItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCycleLengthsChart(cycleLengthsChartItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest chart item, replayed by reference to a new view.
     */
    inner class ShowCycleLengthsChartCommand(val cycleLengthsChartItem: CycleLengthsChartItem) : ViewCommand<CycleStatsView>("showCycleLengthsChart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showCycleLengthsChart(cycleLengthsChartItem)
        }
    }

    override fun setPremiumLockedState(cycleCount: Int) {
        val command = SetPremiumLockedStateCommand(cycleCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPremiumLockedState(cycleCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the last locked state with its cycle count. It is queued apart from the chart, so
     * both replay in the order they were last called.
     */
    inner class SetPremiumLockedStateCommand(val cycleCount: Int) : ViewCommand<CycleStatsView>("setPremiumLockedState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.setPremiumLockedState(cycleCount)
        }
    }

    override fun showSource(source: CycleScreen) {
        val command = ShowSourceCommand(source)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSource(source)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip, like the paywall: the source reaches only the views attached when it is called.
     */
    inner class ShowSourceCommand(val source: CycleScreen) : ViewCommand<CycleStatsView>("showSource", SkipStrategy::class.java) {
        override fun apply(mvpView: CycleStatsView) {
            mvpView.showSource(source)
        }
    }
}
