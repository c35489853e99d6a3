/*
 * Every SelfCareV2InstrumentsView call follows one pattern, including the five it does not declare
 * itself. The call builds a command holding its arguments and gives it to
 * viewCommands.beforeApply. It stops if no view is attached; otherwise it calls the method on each
 * attached view and finishes with afterApply. Only showLoading, hideLoading, showWeight and
 * showBasalTemperature use AddToEndSingleStrategy and are kept for replay. The other eight use
 * SkipStrategy and reach only views attached at the time of the call. Each command is an inner
 * class whose apply repeats the original call with the stored arguments.
 */
package selfcare.instruments.mvp;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for SelfCareV2InstrumentsView. Each call is wrapped in a command, passed through
 * its strategy, then sent to every attached view.
 */
public class SelfCareV2InstrumentsViewState extends MvpViewState<SelfCareV2InstrumentsView> implements SelfCareV2InstrumentsView {

    @Override
    public void showReport() {
        ShowReportCommand command = new ShowReportCommand();
        // beforeApply comes first so the strategy sees the command even when no view is attached.
        // Under SkipStrategy it stores nothing.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. The command then goes no further, so a Skip
        // call like this one is lost.
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            // Each attached view gets the call directly; the command object exists only for the
            // queue.
            view.showReport();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        // AddToEndSingle matches by command class, so this replaces an earlier ShowLoadingCommand
        // but not a HideLoadingCommand. After showLoading and then hideLoading, both stay queued
        // and a new view replays them in that order, ending with hideLoading.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        // Mirror of showLoading with its own command class, so the two never remove each other
        // from the queue.
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openReportLink(android.net.Uri reportLink) {
        // Under SkipStrategy the Uri is never replayed, so a link sent while no view is attached
        // never reaches a view.
        OpenReportLinkCommand command = new OpenReportLinkCommand(reportLink);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.openReportLink(reportLink);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage() {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showErrorMessage();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        // Skip, like hideProgress, so neither call is replayed and a view attached between them
        // sees neither.
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showWeight(app.payments.WeightEntity weightEntity, boolean isMetricSystem) {
        // weightEntity may be null and is kept as given. The stored command replays the latest
        // pair, for example null with isMetricSystem false, to the next view.
        ShowWeightCommand command = new ShowWeightCommand(weightEntity, isMetricSystem);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showWeight(weightEntity, isMetricSystem);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.clearInput();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showBasalTemperature(app.deeplinks.BasalTemperatureEntity basalTemperatureEntity, boolean isMetricSystem) {
        // Same latest-value rule as showWeight but with its own command class, so weight and
        // temperature are replayed independently of each other.
        ShowBasalTemperatureCommand command = new ShowBasalTemperatureCommand(basalTemperatureEntity, isMetricSystem);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showBasalTemperature(basalTemperatureEntity, isMetricSystem);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPayWall(String payWallType) {
        // payWallType is forwarded unchanged, and no command keeps it for a later view.
        ShowPayWallCommand command = new ShowPayWallCommand(payWallType);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showPayWall(payWallType);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showInputError() {
        // Skip, so an input error raised with no view attached is not shown to the view that
        // attaches next.
        ShowInputErrorCommand command = new ShowInputErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SelfCareV2InstrumentsView view : this.views) {
            view.showInputError();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowReportCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ShowReportCommand() {
            // The first argument is the command's tag; the strategy class passed with it decides
            // whether the command is queued.
            super("showReport", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showReport();
        }
    }

    public class ShowLoadingCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ShowLoadingCommand() {
            // AddToEndSingleStrategy keeps the latest showLoading for views that attach later.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showLoading();
        }
    }

    public class HideLoadingCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        HideLoadingCommand() {
            // AddToEndSingleStrategy keeps the latest hideLoading alongside any queued
            // showLoading.
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OpenReportLinkCommand extends ViewCommand<SelfCareV2InstrumentsView> {
        public final android.net.Uri reportLink;

        OpenReportLinkCommand(android.net.Uri reportLink) {
            super("openReportLink", SkipStrategy.class);
            this.reportLink = reportLink;
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.openReportLink(this.reportLink);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ShowErrorMessageCommand() {
            super("showErrorMessage", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showErrorMessage();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ShowProgressCommand() {
            super("showProgress", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        HideProgressCommand() {
            super("hideProgress", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowWeightCommand extends ViewCommand<SelfCareV2InstrumentsView> {
        public final app.payments.WeightEntity weightEntity;
        public final boolean isMetricSystem;

        ShowWeightCommand(app.payments.WeightEntity weightEntity, boolean isMetricSystem) {
            // This strategy is what keeps the latest weight for views that attach later.
            super("showWeight", AddToEndSingleStrategy.class);
            this.weightEntity = weightEntity;
            this.isMetricSystem = isMetricSystem;
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showWeight(this.weightEntity, this.isMetricSystem);
        }
    }

    public class ClearInputCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ClearInputCommand() {
            super("clearInput", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.clearInput();
        }
    }

    public class ShowBasalTemperatureCommand extends ViewCommand<SelfCareV2InstrumentsView> {
        public final app.deeplinks.BasalTemperatureEntity basalTemperatureEntity;
        public final boolean isMetricSystem;

        ShowBasalTemperatureCommand(app.deeplinks.BasalTemperatureEntity basalTemperatureEntity, boolean isMetricSystem) {
            // The temperature row keeps its latest value in the same way as the weight row.
            super("showBasalTemperature", AddToEndSingleStrategy.class);
            this.basalTemperatureEntity = basalTemperatureEntity;
            this.isMetricSystem = isMetricSystem;
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showBasalTemperature(this.basalTemperatureEntity, this.isMetricSystem);
        }
    }

    public class ShowPayWallCommand extends ViewCommand<SelfCareV2InstrumentsView> {
        public final String payWallType;

        ShowPayWallCommand(String payWallType) {
            // Skip, so the paywall opens only on views attached when showPayWall is called.
            super("showPayWall", SkipStrategy.class);
            this.payWallType = payWallType;
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showPayWall(this.payWallType);
        }
    }

    public class ShowInputErrorCommand extends ViewCommand<SelfCareV2InstrumentsView> {

        ShowInputErrorCommand() {
            super("showInputError", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareV2InstrumentsView mvpView) {
            mvpView.showInputError();
        }
    }
}
