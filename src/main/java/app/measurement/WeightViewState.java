/*
 * Forwards presenter calls to every attached MeasurementView through Moxy's command queue, so a
 * view that attaches later can be brought up to date. Each interface method wraps its arguments in
 * a matching ViewCommand and lets viewCommands record it according to that command's strategy.
 * Then, if a view is attached, it calls the same method on each view and marks the command
 * applied. The nested command classes hold the arguments and replay them through apply. All
 * commands except the two with SkipStrategy use AddToEndSingleStrategy, so the latest call of each
 * kind survives to be replayed when a view reattaches.
 */
package app.measurement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

public class WeightViewState extends MvpViewState<MeasurementView> implements MeasurementView {
    @Override
    public void showMeasurement(Float value) {
        // This is a SkipStrategy command, so the value reaches only the views attached right now.
        // If none is attached, the call is lost and nothing is replayed later.
        FinishWithAddedWeightCommand showMeasurementValueCommand = new FinishWithAddedWeightCommand(value);
        // beforeApply runs even when no view is attached, so the strategy can store the command
        // for replay before any delivery happens.
        viewCommands.beforeApply(showMeasurementValueCommand);

        // hasNotView is true when no view is attached. In that case the command stays only in the
        // queue and afterApply is skipped.
        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showMeasurement(value);
            }

            viewCommands.afterApply(showMeasurementValueCommand);
        }
    }

    @Override
    public void showDateActions(boolean visible, boolean enabled) {
        // Both flags travel in one command, so a view that receives a replay gets the pair from
        // the latest call, never a mix of two calls.
        UpdateEditUiCommand updateEditUiCommand = new UpdateEditUiCommand(visible, enabled);
        viewCommands.beforeApply(updateEditUiCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showDateActions(visible, enabled);
            }

            viewCommands.afterApply(updateEditUiCommand);
        }
    }

    @Override
    public void showMeasuredDate(LocalDate measuredAt) {
        UpdateMeasuredAtCommand updateMeasuredAtCommand = new UpdateMeasuredAtCommand(measuredAt);
        viewCommands.beforeApply(updateMeasuredAtCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showMeasuredDate(measuredAt);
            }

            viewCommands.afterApply(updateMeasuredAtCommand);
        }
    }

    @Override
    public void showHintValue(Float value) {
        // The value goes into FinishWithEditedWeightCommand, whose apply calls showHintValue.
        // Under SkipStrategy, a hint sent while no view is attached is not kept.
        FinishWithEditedWeightCommand showMeasurementHintCommand = new FinishWithEditedWeightCommand(value);
        viewCommands.beforeApply(showMeasurementHintCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showHintValue(value);
            }

            viewCommands.afterApply(showMeasurementHintCommand);
        }
    }

    @Override
    public void setMetricSystem(boolean metricSystem) {
        UpdateSystemCommand updateSystemCommand = new UpdateSystemCommand(metricSystem);
        viewCommands.beforeApply(updateSystemCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.setMetricSystem(metricSystem);
            }

            viewCommands.afterApply(updateSystemCommand);
        }
    }

    @Override
    public void setSaveEnabled(boolean saveEnabled) {
        // Example: with no view attached, setSaveEnabled(true) followed by setSaveEnabled(false)
        // leaves only the second command in the queue. A view that attaches afterwards receives
        // setSaveEnabled(false) once.
        ManageSaveBtnCommand manageSaveBtnCommand = new ManageSaveBtnCommand(saveEnabled);
        viewCommands.beforeApply(manageSaveBtnCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.setSaveEnabled(saveEnabled);
            }

            viewCommands.afterApply(manageSaveBtnCommand);
        }
    }

    @Override
    public void showMeasurementWithHint(Float value, float hint, boolean isMetricSystem) {
        // The constructor stores hint in step and isMetricSystem in fromUser. apply passes them
        // back in the same order, so the replayed call matches this one.
        UpdateWeightCommand updateWeightCommand = new UpdateWeightCommand(value, hint, isMetricSystem);
        viewCommands.beforeApply(updateWeightCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showMeasurementWithHint(value, hint, isMetricSystem);
            }

            viewCommands.afterApply(updateWeightCommand);
        }
    }

    @Override
    public void showValidity(boolean state) {
        ManageWeightStateCommand manageWeightStateCommand = new ManageWeightStateCommand(state);
        viewCommands.beforeApply(manageWeightStateCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.showValidity(state);
            }

            viewCommands.afterApply(manageWeightStateCommand);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        UpdateStateCommand updateStateCommand = new UpdateStateCommand(editMode);
        viewCommands.beforeApply(updateStateCommand);

        if (!hasNotView()) {
            for (MeasurementView measurementView : views) {
                measurementView.setEditMode(editMode);
            }

            viewCommands.afterApply(updateStateCommand);
        }
    }

    /**
     * Like the other nested commands, this is an inner class that keeps the call's arguments.
     * AddToEndSingleStrategy compares the tag string passed to super, and every command here has
     * its own tag, so only a newer command of the same kind replaces this one.
     */
    public class UpdateStateCommand extends ViewCommand<MeasurementView> {
        public final boolean state;

        UpdateStateCommand(boolean state) {
            super("updateState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.setEditMode(state);
        }
    }

    public class ManageWeightStateCommand extends ViewCommand<MeasurementView> {
        public final boolean weightEnabled;

        ManageWeightStateCommand(boolean weightEnabled) {
            super("manageWeightState", AddToEndSingleStrategy.class);
            this.weightEnabled = weightEnabled;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showValidity(weightEnabled);
        }
    }

    public class UpdateWeightCommand extends ViewCommand<MeasurementView> {
        public final Float weight;
        public final float step;
        public final boolean fromUser;

        UpdateWeightCommand(Float weight, float step, boolean fromUser) {
            super("updateWeight", AddToEndSingleStrategy.class);
            this.weight = weight;
            this.step = step;
            this.fromUser = fromUser;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showMeasurementWithHint(weight, step, fromUser);
        }
    }

    public class ManageSaveBtnCommand extends ViewCommand<MeasurementView> {
        public final boolean saveEnabled;

        ManageSaveBtnCommand(boolean saveEnabled) {
            super("manageSaveBtn", AddToEndSingleStrategy.class);
            this.saveEnabled = saveEnabled;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.setSaveEnabled(saveEnabled);
        }
    }

    public class UpdateSystemCommand extends ViewCommand<MeasurementView> {
        public final boolean system;

        UpdateSystemCommand(boolean system) {
            super("updateSystem", AddToEndSingleStrategy.class);
            this.system = system;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.setMetricSystem(system);
        }
    }

    /**
     * SkipStrategy means this command is never queued for replay; showHintValue delivers it only
     * to views attached at the time.
     */
    public class FinishWithEditedWeightCommand extends ViewCommand<MeasurementView> {
        public final Float editedWeight;

        FinishWithEditedWeightCommand(Float editedWeight) {
            super("finishWithEditedWeight", SkipStrategy.class);
            this.editedWeight = editedWeight;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showHintValue(editedWeight);
        }
    }

    public class UpdateMeasuredAtCommand extends ViewCommand<MeasurementView> {
        public final LocalDate measuredAt;

        UpdateMeasuredAtCommand(LocalDate measuredAt) {
            super("updateMeasuredAt", AddToEndSingleStrategy.class);
            this.measuredAt = measuredAt;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showMeasuredDate(measuredAt);
        }
    }

    public class UpdateEditUiCommand extends ViewCommand<MeasurementView> {
        public final boolean visible;
        public final boolean enabled;

        UpdateEditUiCommand(boolean visible, boolean enabled) {
            super("updateEditUI", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.enabled = enabled;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showDateActions(visible, enabled);
        }
    }

    /**
     * Also a SkipStrategy command, so a view attaching after showMeasurement never sees this
     * value.
     */
    public class FinishWithAddedWeightCommand extends ViewCommand<MeasurementView> {
        public final Float addedWeight;

        FinishWithAddedWeightCommand(Float addedWeight) {
            super("finishWithAddedWeight", SkipStrategy.class);
            this.addedWeight = addedWeight;
        }

        @Override
        public void apply(MeasurementView viewState) {
            viewState.showMeasurement(addedWeight);
        }
    }
}
