/*
 * Each override builds a command, lets its strategy queue it with beforeApply, calls every
 * attached view, then runs afterApply; with no view it stops after queueing. The list, chart, unit
 * system, chart activity, empty state and showProgress use AddToEndSingle, so a new view gets the
 * latest of each. hideProgress, errors, removals and loading complete use Skip and reach only the
 * views attached at that moment.
 */
package basalview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import weight.list.mvp.*
import zalvotia.BasalTemperatureChartItem
import zalvotia.BasalTemperatureEntity

/**
 * Records WeightView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class WeightViewState : MvpViewState<WeightView>(), WeightView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        // Returning early leaves the queued ShowProgressCommand for the next view to attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its class is what AddToEndSingle compares, so each new showProgress replaces the one queued
     * before.
     */
    inner class ShowProgressCommand() : ViewCommand<WeightView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showProgress()
        }
    }

    /**
     * Skip does not touch the queue, so a showProgress queued earlier stays there and is replayed
     * to a view that attaches after this call.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand() : ViewCommand<WeightView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.hideProgress()
        }
    }

    override fun showTemperatures(temps: List<BasalTemperatureEntity>) {
        // The command keeps the list it is given, and a later showTemperatures replaces it in the
        // queue.
        val command = ShowTemperaturesCommand(temps)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Every attached view gets the same list instance.
            view.showTemperatures(temps)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTemperaturesCommand(val temps: List<BasalTemperatureEntity>) : ViewCommand<WeightView>("showTemperatures", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showTemperatures(temps)
        }
    }

    /**
     * Chart data goes through the same queue-then-dispatch path as the temperature list.
     */
    override fun showChartItem(chartItem: BasalTemperatureChartItem) {
        val command = ShowChartItemCommand(chartItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChartItem(chartItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay passes the stored chart item back to showChartItem.
     */
    inner class ShowChartItemCommand(val chartItem: BasalTemperatureChartItem) : ViewCommand<WeightView>("showChartItem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showChartItem(chartItem)
        }
    }

    /**
     * Queued as the latest value, so a re-attached view learns the unit system without the
     * presenter sending it again.
     */
    override fun showMetricSystem(isMetricSystem: Boolean) {
        val command = ShowMetricSystemCommand(isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMetricSystem(isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMetricSystemCommand(val isMetricSystem: Boolean) : ViewCommand<WeightView>("showMetricSystem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showMetricSystem(isMetricSystem)
        }
    }

    override fun showError() {
        val command = ShowErrorCommand()
        viewCommands.beforeApply(command)
        // An error shown with no view attached is lost, since Skip queues nothing to replay.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand() : ViewCommand<WeightView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showError()
        }
    }

    /**
     * Stays queued beside any queued temperature list, since the two command kinds don't replace
     * each other; replay runs them in queue order.
     */
    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyStateCommand() : ViewCommand<WeightView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showEmptyState()
        }
    }

    /**
     * The id may be null and is passed through unchanged.
     */
    override fun showWeightRemoved(id: Int?) {
        val command = ShowWeightRemovedCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWeightRemoved(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip means the removal notice reaches only the views attached when it is sent.
     */
    inner class ShowWeightRemovedCommand(val id: Int?) : ViewCommand<WeightView>("showWeightRemoved", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showWeightRemoved(id)
        }
    }

    override fun showLoadingComplete() {
        val command = ShowLoadingCompleteCommand()
        viewCommands.beforeApply(command)
        // Like the other Skip calls, this ends without queueing when no view is attached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingComplete()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCompleteCommand() : ViewCommand<WeightView>("showLoadingComplete", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showLoadingComplete()
        }
    }

    override fun showChartActive(isActive: Boolean) {
        val command = ShowChartActiveCommand(isActive)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChartActive(isActive)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest chart activity flag replaces any earlier one in the queue.
     */
    inner class ShowChartActiveCommand(val isActive: Boolean) : ViewCommand<WeightView>("showChartActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showChartActive(isActive)
        }
    }
}

