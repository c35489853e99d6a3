/*
 * Queues each TrackingView call as a command object and applies it to every attached view, so that
 * views attaching later can be brought up to date from the queue. Each method builds its command
 * and lets viewCommands record it under the command's strategy. It returns early when no view is
 * attached; otherwise it calls the same method on each view and then lets the strategy settle the
 * queue. The show-weight and show-basal-temperature commands use AddToEndSingleStrategy and keep
 * their arguments as fields, so the latest values can be replayed. The navigation, report and
 * paywall commands use SkipStrategy and are not kept.
 */
package tracking;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for TrackingView. Each call is wrapped in a command, passed through its strategy,
 * then sent to every attached view.
 */
public class SelfCareInstrumentsViewState extends MvpViewState<TrackingView> implements TrackingView {

    /**
     * Skip command: if no view is attached when this runs, the request is lost rather than
     * replayed later.
     */
    @Override
    public void openEditCyclePdf() {
        OpenEditCyclePdfCommand command = new OpenEditCyclePdfCommand();
        // beforeApply comes before the view check, so a kept command is queued even when no view
        // is attached; that queue is what a view receives when it attaches.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Every attached view gets the call directly, not through command.apply; both run the same
        // view method.
        for (TrackingView view : this.views) {
            view.openEditCyclePdf();
        }
        // afterApply lets the strategy drop or keep the command once every view has run it; on the
        // early return it is never called, and the queue stays as beforeApply left it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void generateReport() {
        GenerateReportCommand command = new GenerateReportCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.generateReport();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openWeight() {
        OpenWeightCommand command = new OpenWeightCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.openWeight();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openBasalTemperature() {
        OpenBasalTemperatureCommand command = new OpenBasalTemperatureCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.openBasalTemperature();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openLandador() {
        OpenLandadorCommand command = new OpenLandadorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.openLandador();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBasalTemperature(app.deeplinks.BasalTemperatureEntity basalTemperature, boolean isMetricSystem) {
        // AddToEndSingleStrategy replaces the earlier show-basal-temperature command in the queue
        // with this one, so a reattaching view gets only the latest entity and unit flag.
        ShowBasalTemperatureCommand command = new ShowBasalTemperatureCommand(basalTemperature, isMetricSystem);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.showBasalTemperature(basalTemperature, isMetricSystem);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showWeight(weight.WeightEntity weight, boolean isMetricSystem) {
        // Same replacement as for basal temperature: only the latest weight and unit flag stay
        // queued.
        ShowWeightCommand command = new ShowWeightCommand(weight, isMetricSystem);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.showWeight(weight, isMetricSystem);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaywall(String payWallType) {
        // Skip strategy: a paywall request made while no view is attached is not shown later.
        ShowPaywallCommand command = new ShowPaywallCommand(payWallType);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TrackingView view : this.views) {
            view.showPaywall(payWallType);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each command carries its method name as its tag and a strategy class; apply() repeats the
     * call on a view being replayed to.
     */
    public class OpenEditCyclePdfCommand extends ViewCommand<TrackingView> {

        OpenEditCyclePdfCommand() {
            super("openEditCyclePdf", SkipStrategy.class);
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.openEditCyclePdf();
        }
    }

    public class GenerateReportCommand extends ViewCommand<TrackingView> {

        GenerateReportCommand() {
            super("generateReport", SkipStrategy.class);
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.generateReport();
        }
    }

    public class OpenWeightCommand extends ViewCommand<TrackingView> {

        OpenWeightCommand() {
            super("openWeight", SkipStrategy.class);
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.openWeight();
        }
    }

    public class OpenBasalTemperatureCommand extends ViewCommand<TrackingView> {

        OpenBasalTemperatureCommand() {
            super("openBasalTemperature", SkipStrategy.class);
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.openBasalTemperature();
        }
    }

    public class OpenLandadorCommand extends ViewCommand<TrackingView> {

        OpenLandadorCommand() {
            super("openLandador", SkipStrategy.class);
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.openLandador();
        }
    }

    public class ShowBasalTemperatureCommand extends ViewCommand<TrackingView> {
        /**
         * The fields hold the arguments so that the command can be applied again on replay, after
         * the original call has returned.
         */
        public final app.deeplinks.BasalTemperatureEntity basalTemperature;
        public final boolean isMetricSystem;

        ShowBasalTemperatureCommand(app.deeplinks.BasalTemperatureEntity basalTemperature, boolean isMetricSystem) {
            super("showBasalTemperature", AddToEndSingleStrategy.class);
            this.basalTemperature = basalTemperature;
            this.isMetricSystem = isMetricSystem;
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.showBasalTemperature(this.basalTemperature, this.isMetricSystem);
        }
    }

    public class ShowWeightCommand extends ViewCommand<TrackingView> {
        public final weight.WeightEntity weight;
        public final boolean isMetricSystem;

        ShowWeightCommand(weight.WeightEntity weight, boolean isMetricSystem) {
            super("showWeight", AddToEndSingleStrategy.class);
            this.weight = weight;
            this.isMetricSystem = isMetricSystem;
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.showWeight(this.weight, this.isMetricSystem);
        }
    }

    public class ShowPaywallCommand extends ViewCommand<TrackingView> {
        public final String payWallType;

        ShowPaywallCommand(String payWallType) {
            // Unlike the show commands, this one is built with an argument but still not kept for
            // replay.
            super("showPaywall", SkipStrategy.class);
            this.payWallType = payWallType;
        }

        @Override
        public void apply(TrackingView mvpView) {
            mvpView.showPaywall(this.payWallType);
        }
    }
}
