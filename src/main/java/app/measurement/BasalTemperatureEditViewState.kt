/*
 * Relays MeasurementView calls for the basal temperature edit screen to every attached view and
 * records them in Moxy's command queue for replay. Each method makes a command, lets
 * viewCommands.beforeApply apply that command's strategy, returns early when no view is attached,
 * and otherwise calls each view before afterApply. AddToEndSingleStrategy commands keep only their
 * newest instance, so a view that attaches later is brought to the latest date, hint, units, save,
 * validity and edit state. showMeasurement and showHintValue use SkipStrategy, so they are
 * delivered only to the views present at the time.
 */
package app.measurement

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.threeten.bp.LocalDate

/**
 * Records MeasurementView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class BasalTemperatureEditViewState : MvpViewState<MeasurementView>(), MeasurementView {

    /**
     * Both date flags go in one command, so the replayed pair always comes from a single call.
     */
    override fun showDateActions(hasNoDate: Boolean, hasDelete: Boolean) {
        val command = ShowDateActionsCommand(hasNoDate, hasDelete)
        // Queueing happens before the view check, which is how a view that is not yet attached
        // still receives AddToEndSingle commands.
        viewCommands.beforeApply(command)
        // With no view attached, nothing is delivered now, and afterApply does not run.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the same arguments; the queue is used only when a view attaches
        // later.
        for (view in views) {
            view.showDateActions(hasNoDate, hasDelete)
        }
        // Gives the strategy its turn after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored flags to a view that attaches after the call.
     */
    inner class ShowDateActionsCommand(val hasNoDate: Boolean, val hasDelete: Boolean) : ViewCommand<MeasurementView>("showDateActions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showDateActions(hasNoDate, hasDelete)
        }
    }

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

    inner class ShowMeasuredDateCommand(val measuredAt: LocalDate) : ViewCommand<MeasurementView>("showMeasuredDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showMeasuredDate(measuredAt)
        }
    }

    /**
     * value may be null while hintValue may not; a replay passes all three arguments back as they
     * were given.
     */
    override fun showMeasurementWithHint(value: Float?, hintValue: Float, isMetricSystem: Boolean) {
        val command = ShowMeasurementWithHintCommand(value, hintValue, isMetricSystem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMeasurementWithHint(value, hintValue, isMetricSystem)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMeasurementWithHintCommand(val value: Float?, val hintValue: Float, val isMetricSystem: Boolean) : ViewCommand<MeasurementView>("showMeasurementWithHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showMeasurementWithHint(value, hintValue, isMetricSystem)
        }
    }

    /**
     * Only the newest unit choice is kept for replay, separately from the isMetricSystem held in
     * showMeasurementWithHint's command.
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

    inner class SetMetricSystemCommand(val isMetricSystem: Boolean) : ViewCommand<MeasurementView>("setMetricSystem", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.setMetricSystem(isMetricSystem)
        }
    }

    /**
     * With SkipStrategy this value is not queued, so a re-attached view gets the last
     * showMeasurementWithHint instead.
     */
    override fun showMeasurement(measurement: Float?) {
        val command = ShowMeasurementCommand(measurement)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMeasurement(measurement)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This apply is never used for replay, since SkipStrategy keeps the command out of the queue.
     */
    inner class ShowMeasurementCommand(val measurement: Float?) : ViewCommand<MeasurementView>("showMeasurement", SkipStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showMeasurement(measurement)
        }
    }

    /**
     * Also uses SkipStrategy: the hint sent here reaches only the current views and is lost on
     * re-attach.
     */
    override fun showHintValue(measurement: Float?) {
        val command = ShowHintValueCommand(measurement)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHintValue(measurement)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowHintValueCommand(val measurement: Float?) : ViewCommand<MeasurementView>("showHintValue", SkipStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showHintValue(measurement)
        }
    }

    /**
     * The save button's latest enabled state is what a re-attached view receives.
     */
    override fun setSaveEnabled(isEnabled: Boolean) {
        val command = SetSaveEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSaveEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSaveEnabledCommand(val isEnabled: Boolean) : ViewCommand<MeasurementView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.setSaveEnabled(isEnabled)
        }
    }

    /**
     * Only the newest validity is replayed, not the sequence of changes.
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

    inner class ShowValidityCommand(val isValid: Boolean) : ViewCommand<MeasurementView>("showValidity", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.showValidity(isValid)
        }
    }

    /**
     * Edit mode is replayed as its last value, so a recreated view opens in the same mode.
     */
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

    inner class SetEditModeCommand(val isEdit: Boolean) : ViewCommand<MeasurementView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MeasurementView) {
            mvpView.setEditMode(isEdit)
        }
    }
}

