/*
 * Forwards each MeasurementInputView call to every attached view and keeps it in Moxy's command
 * queue, so views that attach later get it replayed. Each method builds a command, passes it to
 * viewCommands.beforeApply, which applies the command's strategy to the queue, then calls the
 * attached views and finally afterApply. An AddToEndSingleStrategy command replaces any earlier
 * command of its type in the queue, so a new view sees only the latest value of each. SkipStrategy
 * commands are not queued, so showPreviousValue and showMeasurementValue reach only the views
 * attached at the time of the call.
 */
package app.measure.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records MeasurementInputView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class MeasurementInputViewState : MvpViewState<MeasurementInputView>(), MeasurementInputView {

    /**
     * Uses SkipStrategy, as its command below shows, so it reaches only the views attached now and
     * is never replayed.
     */
    override fun showPreviousValue(measurement: Float?) {
        val command = ShowPreviousValueCommand(measurement)
        // beforeApply runs first so that, even with no view attached, an AddToEndSingle command is
        // still queued for the next view that attaches.
        viewCommands.beforeApply(command)
        // With no view attached, the method stops here, and both the direct calls and afterApply
        // are skipped.
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call directly; the queue serves only to replay the call to
        // views that attach later.
        for (view in views) {
            view.showPreviousValue(measurement)
        }
        // afterApply hands the applied command back to its strategy once the views have it.
        viewCommands.afterApply(command)
    }

    /**
     * apply is what Moxy calls when it replays a queued command, and a SkipStrategy command is
     * never queued, so this replay path is not reached.
     */
    inner class ShowPreviousValueCommand(val measurement: Float?) : ViewCommand<MeasurementInputView>("showPreviousValue", SkipStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showPreviousValue(measurement)
        }
    }

    /**
     * Only the latest validity stays in the queue, so a re-attached view gets the current state
     * and not every change.
     */
    override fun showValidity(isValid: Boolean) {
        val command = ShowValidityCommand(isValid)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showValidity(isValid)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowValidityCommand(val isValid: Boolean) : ViewCommand<MeasurementInputView>("showValidity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showValidity(isValid)
        }
    }

    /**
     * Both flags travel in one command, so a replayed pair always comes from the same call.
     */
    override fun showDateState(hasNoDate: Boolean, hasDelete: Boolean) {
        val command = ShowDateStateCommand(hasNoDate, hasDelete)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDateState(hasNoDate, hasDelete)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDateStateCommand(val hasNoDate: Boolean, val hasDelete: Boolean) : ViewCommand<MeasurementInputView>("showDateState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showDateState(hasNoDate, hasDelete)
        }
    }

    override fun setEditMode(isEdit: Boolean) {
        val command = SetEditModeCommand(isEdit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditMode(isEdit)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditModeCommand(val isEdit: Boolean) : ViewCommand<MeasurementInputView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.setEditMode(isEdit)
        }
    }

    /**
     * A replay restores value, hint and unit choice together in one call; a null value is replayed
     * as it was given, next to its hint.
     */
    override fun showMeasurement(value: Float?, hintValue: Float, isMetricSystem: Boolean) {
        val command = ShowMeasurementCommand(value, hintValue, isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMeasurement(value, hintValue, isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMeasurementCommand(val value: Float?, val hintValue: Float, val isMetricSystem: Boolean) : ViewCommand<MeasurementInputView>("showMeasurement", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showMeasurement(value, hintValue, isMetricSystem)
        }
    }

    /**
     * Also uses SkipStrategy, so a view that attaches later does not get this value, only the
     * queued showMeasurement command if one was sent.
     */
    override fun showMeasurementValue(measurement: Float?) {
        val command = ShowMeasurementValueCommand(measurement)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMeasurementValue(measurement)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMeasurementValueCommand(val measurement: Float?) : ViewCommand<MeasurementInputView>("showMeasurementValue", SkipStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showMeasurementValue(measurement)
        }
    }

    /**
     * A re-attached view gets only the last enabled state that was set.
     */
    override fun setInputEnabled(isEnabled: Boolean) {
        val command = SetInputEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setInputEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetInputEnabledCommand(val isEnabled: Boolean) : ViewCommand<MeasurementInputView>("setInputEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.setInputEnabled(isEnabled)
        }
    }

    /**
     * The command keeps the date itself; ThreeTenBP's LocalDate is immutable, so the replayed date
     * is the one that was passed.
     */
    override fun showMeasuredDate(measuredAt: LocalDate) {
        val command = ShowMeasuredDateCommand(measuredAt)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMeasuredDate(measuredAt)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMeasuredDateCommand(val measuredAt: LocalDate) : ViewCommand<MeasurementInputView>("showMeasuredDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showMeasuredDate(measuredAt)
        }
    }

    /**
     * Kept apart from showMeasurement's isMetricSystem, and each command type holds only its own
     * latest value.
     */
    override fun showMetricUnits(isMetricSystem: Boolean) {
        val command = ShowMetricUnitsCommand(isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMetricUnits(isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMetricUnitsCommand(val isMetricSystem: Boolean) : ViewCommand<MeasurementInputView>("showMetricUnits", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementInputView) {
            mvpView.showMetricUnits(isMetricSystem)
        }
    }
}
