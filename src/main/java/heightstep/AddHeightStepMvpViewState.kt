/*
 * Moxy view state for the height step: each call is wrapped in a command, run through the queue's
 * strategy, sent to every attached view, and kept for replay when the strategy queues it. The
 * picker and switch setters keep only their latest call, while finishStep is never queued, so it
 * reaches only views attached at that moment.
 */
package heightstep

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import stepresult.StepResult

/**
 * Records AddHeightStepMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class AddHeightStepMvpViewState : MvpViewState<AddHeightStepMvpView>(), AddHeightStepMvpView {

    override fun finishStep(result: StepResult) {
        val command = FinishStepCommand(result)
        // SkipStrategy leaves the queue untouched, so a result sent while no view is attached is
        // dropped rather than replayed.
        viewCommands.beforeApply(command)
        // With no view attached, stop here and skip afterApply; a command its strategy queued
        // waits for the next view to attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.finishStep(result)
        }
        viewCommands.afterApply(command)
    }

    inner class FinishStepCommand(val result: StepResult) : ViewCommand<AddHeightStepMvpView>("finishStep", SkipStrategy::class.java) {
        override fun apply(mvpView: AddHeightStepMvpView) {
            mvpView.finishStep(result)
        }
    }

    override fun initHeightPicker(height: Double, isMetric: Boolean) {
        val command = InitHeightPickerCommand(height, isMetric)
        // AddToEndSingleStrategy drops any earlier InitHeightPickerCommand and appends this one:
        // calling with 170.0, true and then 65.0, false before a view attaches replays only 65.0,
        // false.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initHeightPicker(height, isMetric)
        }
        viewCommands.afterApply(command)
    }

    inner class InitHeightPickerCommand(val height: Double, val isMetric: Boolean) : ViewCommand<AddHeightStepMvpView>("initHeightPicker", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddHeightStepMvpView) {
            mvpView.initHeightPicker(height, isMetric)
        }
    }

    /**
     * Matched by its own class, so it never displaces the picker command or the
     * UpdatePickerMeasurementCommand in the queue.
     */
    override fun updateMeasurementSwitch(isMetric: Boolean) {
        val command = UpdateMeasurementSwitchCommand(isMetric)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateMeasurementSwitch(isMetric)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateMeasurementSwitchCommand(val isMetric: Boolean) : ViewCommand<AddHeightStepMvpView>("updateMeasurementSwitch", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddHeightStepMvpView) {
            mvpView.updateMeasurementSwitch(isMetric)
        }
    }

    override fun updatePickerMeasurement(isMetric: Boolean) {
        val command = UpdatePickerMeasurementCommand(isMetric)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updatePickerMeasurement(isMetric)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdatePickerMeasurementCommand(val isMetric: Boolean) : ViewCommand<AddHeightStepMvpView>("updatePickerMeasurement", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddHeightStepMvpView) {
            mvpView.updatePickerMeasurement(isMetric)
        }
    }
}
