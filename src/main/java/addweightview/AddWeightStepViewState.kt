/*
 * Every call becomes a command that goes to the command queue, then to each attached view, then
 * through afterApply. The three display calls (metric switch, weight and unit) each keep only
 * their latest command, matched by command class. A recreated view therefore gets the last switch
 * position, the last weight with its unit flag, and the last unit, in the order those calls were
 * last made. sendResult is not queued, so a result sent with no view attached is dropped.
 */
package addweightview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records AddWeightStepView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AddWeightStepViewState : MvpViewState<AddWeightStepView>(), AddWeightStepView {

    override fun sendResult(result: StepResult) {
        val command = SendResultCommand(result)
        viewCommands.beforeApply(command)
        // This returns without afterApply; nothing was queued for this Skip command, so the result
        // is lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.sendResult(result)
        }
        viewCommands.afterApply(command)
    }

    inner class SendResultCommand(val result: StepResult) : ViewCommand<AddWeightStepView>("sendResult", SkipStrategy::class.java) {
        override fun apply(mvpView: AddWeightStepView) {
            mvpView.sendResult(result)
        }
    }

    /**
     * setMetricSystemSwitch and setMeasurementUnit are separate command classes, so both stay in
     * the queue even when called with the same value.
     */
    override fun setMetricSystemSwitch(isMetricSystem: Boolean) {
        val command = SetMetricSystemSwitchCommand(isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMetricSystemSwitch(isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMetricSystemSwitchCommand(val isMetricSystem: Boolean) : ViewCommand<AddWeightStepView>("setMetricSystemSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddWeightStepView) {
            mvpView.setMetricSystemSwitch(isMetricSystem)
        }
    }

    /**
     * Weight and isMetric travel together in one command, so a replay never pairs a weight with a
     * stale unit flag.
     */
    override fun showWeight(weight: Float, isMetric: Boolean) {
        val command = ShowWeightCommand(weight, isMetric)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWeight(weight, isMetric)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowWeightCommand(val weight: Float, val isMetric: Boolean) : ViewCommand<AddWeightStepView>("showWeight", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddWeightStepView) {
            mvpView.showWeight(weight, isMetric)
        }
    }

    override fun setMeasurementUnit(isMetricSystem: Boolean) {
        val command = SetMeasurementUnitCommand(isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMeasurementUnit(isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class SetMeasurementUnitCommand(val isMetricSystem: Boolean) : ViewCommand<AddWeightStepView>("setMeasurementUnit", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddWeightStepView) {
            mvpView.setMeasurementUnit(isMetricSystem)
        }
    }
}
