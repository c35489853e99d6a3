/*
 * Relays each CycleView call from a presenter to every attached view and uses Moxy's command queue
 * to decide which calls a view attaching later will replay. Every method wraps its arguments in a
 * command and lets viewCommands apply that command's strategy with beforeApply. It then calls the
 * same method on each view in views and finishes with afterApply. When no view is attached, the
 * loop and afterApply are skipped, so only what beforeApply left in the queue reaches a later
 * view. The nested command classes hold the arguments and repeat the call in apply when the queue
 * is replayed.
 */
package app.cycle.view2;

import java.util.List;

import app.analytics.events.AnalyticsSource;
import lansanex.LansaNexItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class CycleViewState extends MvpViewState<CycleView> implements CycleView {
    @Override
    public void showSource(AnalyticsSource editRequest) {
        LaunchCyclesEditCommand command = new LaunchCyclesEditCommand(editRequest);
        // beforeApply runs before the attachment check so the queue is updated even with no view;
        // under SkipStrategy nothing is stored, so a source sent while detached is lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.showSource(editRequest);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisible(boolean visible) {
        ManageVisibilityCommand command = new ManageVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.setVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPeriodState(boolean showLegend, boolean animate) {
        UpdateLegendCommand command = new UpdateLegendCommand(showLegend, animate);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.showPeriodState(showLegend, animate);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCharts(List<? extends LansaNexItem> items) {
        // The command keeps the caller's list object itself, so later changes to that list are
        // what a replay shows.
        UpdateChartsCommand command = new UpdateChartsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.showCharts(items);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTutorial() {
        LaunchLansaNexCommand command = new LaunchLansaNexCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.showTutorial();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCyclesToLog(int count) {
        ManageLogCyclesButtonCommand command = new ManageLogCyclesButtonCommand(count);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleView view : views) {
            view.showCyclesToLog(count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy keeps no copy in the queue, so a view that attaches after showSource never
     * receives this call.
     */
    public class LaunchCyclesEditCommand extends ViewCommand<CycleView> {
        public final AnalyticsSource editRequest;

        LaunchCyclesEditCommand(AnalyticsSource editRequest) {
            super("launchCyclesEdit", SkipStrategy.class);
            this.editRequest = editRequest;
        }

        @Override
        public void apply(CycleView view) {
            view.showSource(editRequest);
        }
    }

    /**
     * Carries no data; like the edit command it is skipped by the queue, so showTutorial reaches
     * only views attached at call time.
     */
    public class LaunchLansaNexCommand extends ViewCommand<CycleView> {
        LaunchLansaNexCommand() {
            super("launchLansaNex", SkipStrategy.class);
        }

        @Override
        public void apply(CycleView view) {
            view.showTutorial();
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier queued command of this type before adding the new
     * one. For example, showCharts(a) then showCharts(b) while detached leaves only b to be
     * replayed.
     */
    public class UpdateChartsCommand extends ViewCommand<CycleView> {
        public final List<? extends LansaNexItem> items;

        UpdateChartsCommand(List<? extends LansaNexItem> items) {
            super("updateCharts", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(CycleView view) {
            view.showCharts(items);
        }
    }

    /**
     * Both flags are kept, so a view attaching later gets the legend state and the animate value
     * of the last call only.
     */
    public class UpdateLegendCommand extends ViewCommand<CycleView> {
        public final boolean showLegend;
        public final boolean animate;

        UpdateLegendCommand(boolean showLegend, boolean animate) {
            super("updateLegend", AddToEndSingleStrategy.class);
            this.showLegend = showLegend;
            this.animate = animate;
        }

        @Override
        public void apply(CycleView view) {
            view.showPeriodState(showLegend, animate);
        }
    }

    /**
     * Replaced on each call like the other single commands, so a new view receives only the latest
     * visibility.
     */
    public class ManageVisibilityCommand extends ViewCommand<CycleView> {
        public final boolean visible;

        ManageVisibilityCommand(boolean visible) {
            super("manageVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CycleView view) {
            view.setVisible(visible);
        }
    }

    /**
     * Holds the count from the last showCyclesToLog call; an earlier count is dropped from the
     * queue when a new one arrives.
     */
    public class ManageLogCyclesButtonCommand extends ViewCommand<CycleView> {
        public final int count;

        ManageLogCyclesButtonCommand(int count) {
            super("manageLogCyclesButton", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(CycleView view) {
            view.showCyclesToLog(count);
        }
    }
}
