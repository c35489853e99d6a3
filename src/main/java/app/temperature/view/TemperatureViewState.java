/*
 * Records and delivers TemperatureView calls for the Moxy MVP framework, so that a view that
 * attaches later or is recreated can be brought up to date. Each interface method builds a
 * matching command and hands it to viewCommands.beforeApply so that the command's strategy can
 * store it. It then forwards the call to every attached view and calls afterApply. Commands using
 * AddToEndSingleStrategy keep only their latest instance for replay, while the two finish commands
 * use SkipStrategy, so they are never stored and reach only the views attached at the moment of
 * the call.
 */
package app.temperature.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

/**
 * views and viewCommands are inherited from MvpViewState; views holds the currently attached
 * TemperatureView instances.
 */
public class TemperatureViewState extends MvpViewState<TemperatureView> implements TemperatureView {

    @Override
    public void finishWithAddedTemperature(Float temperature) {
        FinishWithAddedTemperatureCommand command = new FinishWithAddedTemperatureCommand(temperature);
        // beforeApply runs before the attached-view check, so the strategy records the command
        // even when no view is present.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.finishWithAddedTemperature(temperature);
        }

        viewCommands.afterApply(command);
    }

    public class FinishWithAddedTemperatureCommand extends ViewCommand<TemperatureView> {
        public final Float temperature;

        FinishWithAddedTemperatureCommand(Float temperature) {
            // The first constructor argument is the command's tag, here the interface method name.
            super("finishWithAddedTemperature", SkipStrategy.class);
            this.temperature = temperature;
        }

        @Override
        public void apply(TemperatureView view) {
            view.finishWithAddedTemperature(temperature);
        }
    }

    @Override
    public void updateEditUI(boolean editable, boolean showSave) {
        // Repeated calls replace one another among the stored commands, so a reattached view gets
        // only the last editable and showSave pair.
        UpdateEditUiCommand command = new UpdateEditUiCommand(editable, showSave);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.updateEditUI(editable, showSave);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateEditUiCommand extends ViewCommand<TemperatureView> {
        public final boolean editable;
        public final boolean showSave;

        UpdateEditUiCommand(boolean editable, boolean showSave) {
            super("updateEditUI", AddToEndSingleStrategy.class);
            this.editable = editable;
            this.showSave = showSave;
        }

        @Override
        public void apply(TemperatureView view) {
            view.updateEditUI(editable, showSave);
        }
    }

    @Override
    public void updateMeasuredAt(LocalDate measuredAt) {
        // The date is stored and forwarded exactly as given, null included; this class never
        // inspects the values it carries.
        UpdateMeasuredAtCommand command = new UpdateMeasuredAtCommand(measuredAt);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.updateMeasuredAt(measuredAt);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateMeasuredAtCommand extends ViewCommand<TemperatureView> {
        public final LocalDate date;

        UpdateMeasuredAtCommand(LocalDate date) {
            super("updateMeasuredAt", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(TemperatureView view) {
            view.updateMeasuredAt(date);
        }
    }

    @Override
    public void finishWithEditedTemperature(Float temperature) {
        // temperature is a boxed Float and is passed through unchanged, even when it is null.
        FinishWithEditedTemperatureCommand command = new FinishWithEditedTemperatureCommand(temperature);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.finishWithEditedTemperature(temperature);
        }

        viewCommands.afterApply(command);
    }

    public class FinishWithEditedTemperatureCommand extends ViewCommand<TemperatureView> {
        public final Float temperature;

        FinishWithEditedTemperatureCommand(Float temperature) {
            super("finishWithEditedTemperature", SkipStrategy.class);
            this.temperature = temperature;
        }

        @Override
        public void apply(TemperatureView view) {
            view.finishWithEditedTemperature(temperature);
        }
    }

    @Override
    public void manageTemperatureState(boolean enabled) {
        ManageTemperatureStateCommand command = new ManageTemperatureStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.manageTemperatureState(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class ManageTemperatureStateCommand extends ViewCommand<TemperatureView> {
        public final boolean enabled;

        ManageTemperatureStateCommand(boolean enabled) {
            super("manageTemperatureState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(TemperatureView view) {
            view.manageTemperatureState(enabled);
        }
    }

    @Override
    public void updateSystem(boolean system) {
        // AddToEndSingleStrategy removes the earlier command of the same type and appends the new
        // one, so replay order follows the latest calls: updateSystem(true), updateState(false),
        // updateSystem(false) leaves updateState(false) followed by updateSystem(false).
        UpdateSystemCommand command = new UpdateSystemCommand(system);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.updateSystem(system);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateSystemCommand extends ViewCommand<TemperatureView> {
        public final boolean system;

        UpdateSystemCommand(boolean system) {
            super("updateSystem", AddToEndSingleStrategy.class);
            this.system = system;
        }

        @Override
        public void apply(TemperatureView view) {
            view.updateSystem(system);
        }
    }

    @Override
    public void manageSaveBtn(boolean enabled) {
        ManageSaveBtnCommand command = new ManageSaveBtnCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.manageSaveBtn(enabled);
        }

        viewCommands.afterApply(command);
    }

    public class ManageSaveBtnCommand extends ViewCommand<TemperatureView> {
        public final boolean enabled;

        ManageSaveBtnCommand(boolean enabled) {
            // Each command type replaces only its own earlier instance, so the stored enabled
            // states for the save button and for the temperature field are kept separately.
            super("manageSaveBtn", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(TemperatureView view) {
            view.manageSaveBtn(enabled);
        }
    }

    @Override
    public void updateBasalTemperature(Float temperature, float basalDelta, boolean state) {
        // The state argument is stored in the command's field enabled and passed back as the third
        // argument on replay.
        UpdateBasalTemperatureCommand command = new UpdateBasalTemperatureCommand(temperature, basalDelta, state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.updateBasalTemperature(temperature, basalDelta, state);
        }

        viewCommands.afterApply(command);
    }

    /**
     * updateState and updateBasalTemperature are separate command types, so a later updateState
     * does not remove a stored basal temperature update.
     */
    @Override
    public void updateState(boolean state) {
        UpdateStateCommand command = new UpdateStateCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TemperatureView view : this.views) {
            view.updateState(state);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateStateCommand extends ViewCommand<TemperatureView> {
        public final boolean state;

        UpdateStateCommand(boolean state) {
            super("updateState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(TemperatureView view) {
            view.updateState(state);
        }
    }

    public class UpdateBasalTemperatureCommand extends ViewCommand<TemperatureView> {
        public final Float temperature;
        public final float basalDelta;
        public final boolean enabled;

        UpdateBasalTemperatureCommand(Float temperature, float basalDelta, boolean enabled) {
            super("updateBasalTemperature", AddToEndSingleStrategy.class);
            this.temperature = temperature;
            this.basalDelta = basalDelta;
            this.enabled = enabled;
        }

        /**
         * Replays the values captured at call time, with enabled in the position of
         * updateBasalTemperature's state parameter.
         */
        @Override
        public void apply(TemperatureView view) {
            view.updateBasalTemperature(temperature, basalDelta, enabled);
        }
    }

}
