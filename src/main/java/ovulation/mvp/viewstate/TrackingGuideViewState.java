/*
 * Moxy view state for the tracking guide screen that forwards each SelfCareView call to every
 * attached view and keeps a command history for views that attach later. Each method builds a
 * command holding its arguments and lets the command queue record it by the command's strategy. It
 * then returns early if no view is attached, or else calls the views directly and notifies the
 * queue. AddToEndSingleStrategy keeps only the latest command of each type, so a reattached view
 * receives the current weight, temperature and guide visibility. SkipStrategy launch commands are
 * never stored and are lost when no view is attached.
 */
package ovulation.mvp.viewstate;

import app.deeplinks.BasalTemperatureEntity;
import app.payments.WeightEntity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class TrackingGuideViewState extends MvpViewState<SelfCareView> implements SelfCareView {

    @Override
    public void launchAddBasalTemperature() {
        LaunchAddBasalTemperatureCommand command = new LaunchAddBasalTemperatureCommand();
        // Recording comes before the attached-view check, so the strategy decides what history is
        // kept even when no view is listening. For this skip command nothing is kept.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here, and afterApply is never called for this
        // command.
        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchAddBasalTemperature();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchWeight() {
        LaunchWeightCommand command = new LaunchWeightCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchWeight();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateWeightInfo(WeightEntity weightInfo, boolean animate) {
        // The entity and the animate flag are captured in the command, so a replay passes the same
        // values as this call.
        UpdateWeightInfoCommand command = new UpdateWeightInfoCommand(weightInfo, animate);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.updateWeightInfo(weightInfo, animate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchZenleVex() {
        LaunchZenleVexCommand command = new LaunchZenleVexCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchZenleVex();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchLandador() {
        LaunchLandadorCommand command = new LaunchLandadorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchLandador();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateBasalTemperatureInfo(
        BasalTemperatureEntity basalTemperatureInfo, boolean animate) {
        UpdateBasalTemperatureInfoCommand command =
            new UpdateBasalTemperatureInfoCommand(basalTemperatureInfo, animate);
        // Any earlier temperature command is dropped from the queue here, leaving only this one
        // for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.updateBasalTemperatureInfo(basalTemperatureInfo, animate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchPayWall(String state) {
        // The state argument is stored in the command's eventId field, which apply() passes back
        // unchanged.
        LaunchPayWallCommand command = new LaunchPayWallCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchPayWall(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchBasalTemperature() {
        LaunchBasalTemperatureCommand command = new LaunchBasalTemperatureCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchBasalTemperature();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchAddWeight() {
        LaunchAddWeightCommand command = new LaunchAddWeightCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.launchAddWeight();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void manageGuideVisibility(boolean isGuideVisible) {
        ManageGuideVisibilityCommand command = new ManageGuideVisibilityCommand(isGuideVisible);
        viewCommands.beforeApply(command);

        // If no view is attached, the visibility still sits in the queue and reaches the next view
        // that attaches.
        if (hasNotView()) return;

        for (SelfCareView v : views) {
            v.manageGuideVisibility(isGuideVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the most recent visibility command survives in the queue, so a view attaching later is
     * shown the last value set.
     */
    public class ManageGuideVisibilityCommand extends ViewCommand<SelfCareView> {
        public final boolean isGuideVisible;

        ManageGuideVisibilityCommand(boolean isGuideVisible) {
            // The string is the command's tag. The strategy class decides how beforeApply and
            // afterApply treat the command in the queue.
            super("manageGuideVisibility", AddToEndSingleStrategy.class);
            this.isGuideVisible = isGuideVisible;
        }

        @Override
        public void apply(SelfCareView view) {
            view.manageGuideVisibility(isGuideVisible);
        }
    }

    /**
     * Launch commands use SkipStrategy, so they run only on views attached at call time and are
     * not replayed after a view is recreated.
     */
    public class LaunchBasalTemperatureCommand extends ViewCommand<SelfCareView> {
        LaunchBasalTemperatureCommand() {
            super("launchBasalTemperature", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchBasalTemperature();
        }
    }

    public class LaunchAddBasalTemperatureCommand extends ViewCommand<SelfCareView> {
        LaunchAddBasalTemperatureCommand() {
            super("launchAddBasalTemeprature", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchAddBasalTemperature();
        }
    }

    /**
     * Holds the entity reference and animate flag from the latest call. A replay reuses that same
     * flag.
     */
    public class UpdateBasalTemperatureInfoCommand extends ViewCommand<SelfCareView> {
        public final BasalTemperatureEntity basalTemperatureInfo;
        public final boolean animate;

        UpdateBasalTemperatureInfoCommand(BasalTemperatureEntity basalTemperatureInfo, boolean animate) {
            super("updateBasalTemperatureInfo", AddToEndSingleStrategy.class);
            this.basalTemperatureInfo = basalTemperatureInfo;
            this.animate = animate;
        }

        @Override
        public void apply(SelfCareView view) {
            view.updateBasalTemperatureInfo(basalTemperatureInfo, animate);
        }
    }

    public class LaunchZenleVexCommand extends ViewCommand<SelfCareView> {
        LaunchZenleVexCommand() {
            super("launchZenleVex", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchZenleVex();
        }
    }

    public class LaunchLandadorCommand extends ViewCommand<SelfCareView> {
        LaunchLandadorCommand() {
            super("launchLandador", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchLandador();
        }
    }

    public class LaunchWeightCommand extends ViewCommand<SelfCareView> {
        LaunchWeightCommand() {
            super("launchWeight", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchWeight();
        }
    }

    public class LaunchAddWeightCommand extends ViewCommand<SelfCareView> {
        LaunchAddWeightCommand() {
            super("launchAddWeight", SkipStrategy.class);
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchAddWeight();
        }
    }

    /**
     * The payment screen is launched only on views present when launchPayWall runs, and the
     * eventId is not replayed later.
     */
    public class LaunchPayWallCommand extends ViewCommand<SelfCareView> {
        public final String eventId;

        LaunchPayWallCommand(String eventId) {
            super("launchPayWall", SkipStrategy.class);
            this.eventId = eventId;
        }

        @Override
        public void apply(SelfCareView view) {
            view.launchPayWall(eventId);
        }
    }

    /**
     * Like the temperature command, only the newest weight command is kept, and its animate flag
     * is reused on replay.
     */
    public class UpdateWeightInfoCommand extends ViewCommand<SelfCareView> {
        public final WeightEntity weightInfo;
        public final boolean animate;

        UpdateWeightInfoCommand(WeightEntity weightInfo, boolean animate) {
            super("updateWeightInfo", AddToEndSingleStrategy.class);
            this.weightInfo = weightInfo;
            this.animate = animate;
        }

        @Override
        public void apply(SelfCareView view) {
            view.updateWeightInfo(weightInfo, animate);
        }
    }
}
