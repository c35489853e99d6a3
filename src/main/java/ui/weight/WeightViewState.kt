/*
 * Each WeightView call is wrapped in a command, passed through the command queue's strategy, and
 * then sent to every attached view. AddToEndSingle commands (weights, chart, loading, metric
 * system, active flag) keep only the latest call per method name and are replayed to a view that
 * attaches later. Skip commands (content, empty, error, selection) are never queued, so they reach
 * only the views attached at the moment of the call.
 */
package ui.weight

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import weight.WeightChartItem
import weight.WeightItem

/**
 * Records WeightView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class WeightViewState : MvpViewState<WeightView>(), WeightView {

    /**
     * beforeApply runs before the no-view check, so the strategy queues the command even when no
     * view is attached, and a view that attaches later receives it from the queue.
     */
    override fun showWeights(weights: List<WeightItem>) {
        val command = ShowWeightsCommand(weights)
        // Under AddToEndSingle, beforeApply removes any earlier "showWeights" command and appends
        // this one, so only the latest list is replayed.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here: the queued command waits for an attach, and
        // afterApply is not called.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly, not through command.apply; the queued command is
        // used only for replay.
        for (view in views) {
            view.showWeights(weights)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same list reference it was given, and that object is what a later view
     * receives on replay.
     */
    inner class ShowWeightsCommand(val weights: List<WeightItem>) : ViewCommand<WeightView>("showWeights", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showWeights(weights)
        }
    }

    override fun showChart(chartItem: WeightChartItem) {
        val command = ShowChartCommand(chartItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showChart(chartItem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowChartCommand(val chartItem: WeightChartItem) : ViewCommand<WeightView>("showChart", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showChart(chartItem)
        }
    }

    /**
     * showContent is Skip: beforeApply stores nothing, so a view that attaches after this call
     * never sees it.
     */
    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContent()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand() : ViewCommand<WeightView>("showContent", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showContent()
        }
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmpty()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowEmptyCommand() : ViewCommand<WeightView>("showEmpty", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showEmpty()
        }
    }

    /**
     * Like showContent and showEmpty, an error shown while no view is attached is lost.
     */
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

    inner class ShowErrorCommand() : ViewCommand<WeightView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showError()
        }
    }

    /**
     * hideLoading and showLoading use different tags, so both can stay queued, and each call moves
     * its own command to the end. After showLoading and then hideLoading, a new view replays show
     * and then hide, and ends up hidden.
     */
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

    inner class HideLoadingCommand() : ViewCommand<WeightView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.hideLoading()
        }
    }

    /**
     * selectWeight is Skip, so a selection made with no view attached is lost; a null weightId is
     * passed through unchanged.
     */
    override fun selectWeight(weightId: Int?) {
        val command = SelectWeightCommand(weightId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.selectWeight(weightId)
        }
        viewCommands.afterApply(command)
    }

    inner class SelectWeightCommand(val weightId: Int?) : ViewCommand<WeightView>("selectWeight", SkipStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.selectWeight(weightId)
        }
    }

    /**
     * Only the latest value is kept for replay: setMetricSystem(true) followed by
     * setMetricSystem(false) replays false alone.
     */
    override fun setMetricSystem(isMetricSystem: Boolean) {
        val command = SetMetricSystemCommand(isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMetricSystem(isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMetricSystemCommand(val isMetricSystem: Boolean) : ViewCommand<WeightView>("setMetricSystem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.setMetricSystem(isMetricSystem)
        }
    }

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

    inner class ShowLoadingCommand() : ViewCommand<WeightView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.showLoading()
        }
    }

    /**
     * setActive is kept the same way, so a later view receives only the most recent active flag.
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

    inner class SetActiveCommand(val isActive: Boolean) : ViewCommand<WeightView>("setActive", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WeightView) {
            mvpView.setActive(isActive)
        }
    }
}

