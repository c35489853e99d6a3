/*
 * Sits between the presenter and any attached PaywallView instances using Moxy's view-state queue.
 * Each interface method wraps its arguments in a command, lets the command's strategy record it,
 * then forwards the call to every attached view. When no view is attached, the method stops after
 * recording, and Moxy replays recorded commands to views that attach later. AddToEndSingleStrategy
 * commands are kept for replay, while SkipStrategy commands are not kept, so the two launch calls
 * are lost if no view is attached at that moment.
 */
package app.premium.view;

import app.analytics.events.AnalyticsSource;
import app.cycle3.CycleLengthsChartItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PremiumViewState extends MvpViewState<PaywallView> implements PaywallView {
    @Override
    public void setUnlockedState() {
        SetUnlockedStateCommand setUnlockedStateCommand = new SetUnlockedStateCommand();
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. Moving it after the check would lose the state for views that attach later.
        viewCommands.beforeApply(setUnlockedStateCommand);

        // hasNotView is true when the view set is absent or empty. The command then waits in the
        // queue, and afterApply does not run.
        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.setUnlockedState();
        }

        // afterApply gives the strategy its hook once every attached view has seen the call.
        viewCommands.afterApply(setUnlockedStateCommand);
    }

    @Override
    public void launchCalendarEdit(AnalyticsSource request) {
        LaunchCalendarEditCommand launchCalendarEditCommand = new LaunchCalendarEditCommand(request);
        // Under SkipStrategy, beforeApply stores nothing, so a launch made while no view is
        // attached is dropped, not replayed.
        viewCommands.beforeApply(launchCalendarEditCommand);

        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.launchCalendarEdit(request);
        }

        viewCommands.afterApply(launchCalendarEditCommand);
    }

    @Override
    public void launchPayWall(String source) {
        LaunchPayWallCommand launchPayWallCommand = new LaunchPayWallCommand(source);
        viewCommands.beforeApply(launchPayWallCommand);

        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.launchPayWall(source);
        }

        viewCommands.afterApply(launchPayWallCommand);
    }

    @Override
    public void updateChart(CycleLengthsChartItem chartData) {
        UpdateChartCommand updateChartCommand = new UpdateChartCommand(chartData);
        // Example: updateChart(a) then updateChart(b) while detached leaves only b queued, so a
        // view that attaches replays one chart, b.
        viewCommands.beforeApply(updateChartCommand);

        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.updateChart(chartData);
        }

        viewCommands.afterApply(updateChartCommand);
    }

    @Override
    public void setLockedState() {
        SetLockedStateCommand setLockedStateCommand = new SetLockedStateCommand();
        // Locked and unlocked are separate commands, so setLockedState then setUnlockedState while
        // detached queues both, and a new view replays them in that order, ending unlocked.
        viewCommands.beforeApply(setLockedStateCommand);

        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.setLockedState();
        }

        viewCommands.afterApply(setLockedStateCommand);
    }

    @Override
    public void setPremiumLockedState(int premiumLocked) {
        // The int is stored in the command as given, and a later call replaces the earlier queued
        // one, so only the last value is replayed.
        SetPremiumLockedStateCommand setPremiumLockedStateCommand = new SetPremiumLockedStateCommand(premiumLocked);
        viewCommands.beforeApply(setPremiumLockedStateCommand);

        if (hasNotView()) {
            return;
        }

        for (PaywallView view : views) {
            view.setPremiumLockedState(premiumLocked);
        }

        viewCommands.afterApply(setPremiumLockedStateCommand);
    }

    /**
     * Each nested command carries the call's arguments and re-issues the call through apply. The
     * string passed to super is its tag, and the class passed with it fixes its queueing strategy.
     */
    public class SetUnlockedStateCommand extends ViewCommand<PaywallView> {

        SetUnlockedStateCommand() {
            super("setUnlockedState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaywallView view) {
            view.setUnlockedState();
        }
    }

    public class LaunchCalendarEditCommand extends ViewCommand<PaywallView> {

        public final AnalyticsSource request;

        LaunchCalendarEditCommand(AnalyticsSource request) {
            super("launchCalendarEdit", SkipStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(PaywallView view) {
            view.launchCalendarEdit(request);
        }
    }

    public class LaunchPayWallCommand extends ViewCommand<PaywallView> {

        public final String source;

        LaunchPayWallCommand(String source) {
            super("launchPayWall", SkipStrategy.class);
            this.source = source;
        }

        @Override
        public void apply(PaywallView view) {
            view.launchPayWall(source);
        }
    }

    public class UpdateChartCommand extends ViewCommand<PaywallView> {

        public final CycleLengthsChartItem chartData;

        /**
         * Keeps the chart object by reference, so a replay shows that object's state at replay
         * time rather than a copy taken at the call.
         */
        UpdateChartCommand(CycleLengthsChartItem chartData) {
            super("updateChart", AddToEndSingleStrategy.class);
            this.chartData = chartData;
        }

        @Override
        public void apply(PaywallView view) {
            view.updateChart(chartData);
        }
    }

    public class SetLockedStateCommand extends ViewCommand<PaywallView> {

        SetLockedStateCommand() {
            super("setLockedState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaywallView view) {
            view.setLockedState();
        }
    }

    public class SetPremiumLockedStateCommand extends ViewCommand<PaywallView> {

        public final int premiumLocked;

        SetPremiumLockedStateCommand(int premiumLocked) {
            super("setPremiumLockedState", AddToEndSingleStrategy.class);
            this.premiumLocked = premiumLocked;
        }

        @Override
        public void apply(PaywallView view) {
            view.setPremiumLockedState(premiumLocked);
        }
    }
}
