/*
 * Records each TemperatureChartView call and forwards it through Moxy's view state. Each view
 * method wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply, so the
 * command queue can keep it for views that attach later. It then returns early when no view is
 * attached; otherwise it calls the same method on every attached view and finally calls
 * afterApply. Each nested command's apply replays one view method, and its strategy class decides
 * whether it is kept: AddToEndSingleStrategy commands stay queued, SkipStrategy ones are not.
 */
package settingsview;

import java.util.List;

import app.deeplinks.BasalTemperatureChartItem;
import app.deeplinks.BasalTemperatureEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SettingsViewState extends MvpViewState<TemperatureChartView> implements TemperatureChartView {

    /**
     * Replays showProgress; under AddToEndSingleStrategy only the latest command of this kind
     * stays queued, so a view that attaches later sees one showProgress call.
     */
    public class SetEmptyModeCommand extends ViewCommand<TemperatureChartView> {
        SetEmptyModeCommand() {
            super("setEmptyMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        SetEmptyModeCommand command = new SetEmptyModeCommand();
        // This comes before the hasNotView check so the command is queued even when no view is
        // attached yet; moving it after the check would lose the call for views that attach later.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here, so afterApply runs only when at least one
        // view received the call.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly here; the command's apply is used only when the
        // queue replays it to a view.
        for (TemperatureChartView view : views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays selectItem with the stored position; under SkipStrategy it is not queued, so only
     * views attached at call time see the selection.
     */
    public class ShowEditDialogCommand extends ViewCommand<TemperatureChartView> {
        /**
         * Boxed Integer passed through unchanged, including null if the caller passes null.
         */
        public final Integer position;

        ShowEditDialogCommand(Integer position) {
            super("showEditDialog", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.selectItem(this.position);
        }
    }

    @Override
    public void selectItem(Integer selectedPos) {
        ShowEditDialogCommand command = new ShowEditDialogCommand(selectedPos);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.selectItem(selectedPos);
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays showTemperatures with the stored list; a newer command of this kind replaces it in
     * the queue, so a newly attached view gets only the latest list.
     */
    public class UpdateBasalTempCommand extends ViewCommand<TemperatureChartView> {
        /**
         * Holds the caller's list reference; no copy is made here, so later changes to that list
         * show up when the command is replayed.
         */
        public final List<BasalTemperatureEntity> temperatures;

        UpdateBasalTempCommand(List<BasalTemperatureEntity> temperatures) {
            super("updateBasalTempertures", AddToEndSingleStrategy.class);
            this.temperatures = temperatures;
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.showTemperatures(this.temperatures);
        }
    }

    @Override
    public void showTemperatures(List<BasalTemperatureEntity> temperatures) {
        UpdateBasalTempCommand command = new UpdateBasalTempCommand(temperatures);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.showTemperatures(temperatures);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays setMetricSystem with the stored flag; for example, after setMetricSystem(true) a
     * view attaching later receives true.
     */
    public class SetMeasurementSystemCommand extends ViewCommand<TemperatureChartView> {
        public final boolean metricEnabled;

        SetMeasurementSystemCommand(boolean metricEnabled) {
            super("setMeasurementSystem", AddToEndSingleStrategy.class);
            this.metricEnabled = metricEnabled;
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.setMetricSystem(this.metricEnabled);
        }
    }

    @Override
    public void setMetricSystem(boolean metricEnabled) {
        SetMeasurementSystemCommand command = new SetMeasurementSystemCommand(metricEnabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.setMetricSystem(metricEnabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays clearChart and stays queued under AddToEndSingleStrategy like the other
     * state-setting commands.
     */
    public class SetDefaultModeCommand extends ViewCommand<TemperatureChartView> {
        SetDefaultModeCommand() {
            super("setDefaultMode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.clearChart();
        }
    }

    @Override
    public void clearChart() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.clearChart();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays hideDialog; under SkipStrategy a view that attaches afterwards never receives it.
     */
    public class ShowAddedSnackbarCommand extends ViewCommand<TemperatureChartView> {
        ShowAddedSnackbarCommand() {
            super("showAddedSnackbar", SkipStrategy.class);
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.hideDialog();
        }
    }

    @Override
    public void hideDialog() {
        ShowAddedSnackbarCommand command = new ShowAddedSnackbarCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.hideDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showChartItem with the stored chart item; only the latest command of this kind stays
     * queued.
     */
    public class UpdateChartCommand extends ViewCommand<TemperatureChartView> {
        public final BasalTemperatureChartItem chartData;

        UpdateChartCommand(BasalTemperatureChartItem chartData) {
            super("updateChart", AddToEndSingleStrategy.class);
            this.chartData = chartData;
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.showChartItem(this.chartData);
        }
    }

    @Override
    public void showChartItem(BasalTemperatureChartItem chartData) {
        UpdateChartCommand command = new UpdateChartCommand(chartData);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.showChartItem(chartData);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays hideProgress under SkipStrategy, so unlike the queued showProgress command it is not
     * replayed to views that attach later.
     */
    public class ShowEditedSnackbarCommand extends ViewCommand<TemperatureChartView> {
        ShowEditedSnackbarCommand() {
            super("showEditedSnackbar", SkipStrategy.class);
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        ShowEditedSnackbarCommand command = new ShowEditedSnackbarCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays showEmpty; it is not queued, so only views present at call time get it.
     */
    public class LaunchReminderSettingsCommand extends ViewCommand<TemperatureChartView> {
        LaunchReminderSettingsCommand() {
            super("launchReminderSettings", SkipStrategy.class);
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        LaunchReminderSettingsCommand command = new LaunchReminderSettingsCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.showEmpty();
        }
        this.viewCommands.afterApply(command);
    }


    /**
     * Replays setActive with the stored flag and stays queued, so a later view receives the last
     * value that was set.
     */
    public class UpdateReminderStateCommand extends ViewCommand<TemperatureChartView> {
        public final boolean reminderEnabled;

        UpdateReminderStateCommand(boolean reminderEnabled) {
            super("updateReminderState", AddToEndSingleStrategy.class);
            this.reminderEnabled = reminderEnabled;
        }

        @Override
        public void apply(TemperatureChartView mvpView) {
            mvpView.setActive(this.reminderEnabled);
        }
    }

    @Override
    public void setActive(boolean reminderEnabled) {
        UpdateReminderStateCommand command = new UpdateReminderStateCommand(reminderEnabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TemperatureChartView view : views) {
            view.setActive(reminderEnabled);
        }
        this.viewCommands.afterApply(command);
    }
}
