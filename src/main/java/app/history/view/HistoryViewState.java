/*
 * Relays the four LansaNexView calls from a presenter to the attached views through Moxy's command
 * queue. Each public method wraps its arguments in a matching inner command and hands it to
 * viewCommands.beforeApply, so the command's strategy updates the queue first. If no view is
 * attached, the method returns at that point. Otherwise it calls every attached view directly and
 * then reports afterApply. Filter, legend and chart updates keep only their newest command for
 * later replay, while loading-state changes are never stored.
 */
package app.history.view;

import com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter;

import java.util.List;

import lansanex.LansaNexItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Moxy view state for LansaNexView. Each call records a command, forwards the call to attached
 * views, and lets the command's strategy decide what is replayed to a view that attaches later.
 */
public class HistoryViewState extends MvpViewState<LansaNexView> implements LansaNexView {

    @Override
    public void manageLoadingState(boolean isLoading) {
        ViewCommand<LansaNexView> command = new ManageLoadingStateCommand(isLoading);

        // beforeApply runs before the attach check, so the queue is updated whether or not a view
        // is present. Under SkipStrategy nothing is stored, so a loading flag set while no view is
        // attached is simply lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Live views are called directly. command.apply is used only when the queue is replayed to
        // a view that attaches later.
        for (LansaNexView view : views) {
            view.manageLoadingState(isLoading);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateFilters(List<? extends LansaNexFilter> filters, LansaNexFilter selectedFilter) {
        ViewCommand<LansaNexView> command = new UpdateFiltersCommand(filters, selectedFilter);

        // Under AddToEndSingleStrategy this drops any earlier updateFilters command and queues
        // this one. The early return below therefore skips only live delivery, not replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.updateFilters(filters, selectedFilter);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateLegend(boolean animate, boolean isPersonalized) {
        ViewCommand<LansaNexView> command = new UpdateLegendCommand(animate, isPersonalized);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.updateLegend(animate, isPersonalized);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateCharts(List<? extends LansaNexItem> chartItems) {
        // The command keeps the caller's list reference as it is. If the caller later changes that
        // same list, a replay shows the changed contents.
        ViewCommand<LansaNexView> command = new UpdateChartsCommand(chartItems);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.updateCharts(chartItems);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Under SkipStrategy this command reaches only the views attached at call time and is never
     * kept for a view that attaches afterwards.
     */
    public class ManageLoadingStateCommand extends ViewCommand<LansaNexView> {
        public final boolean isLoading;

        ManageLoadingStateCommand(boolean isLoading) {
            super("manageLoadingState", SkipStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(LansaNexView viewInterface) {
            viewInterface.manageLoadingState(isLoading);
        }
    }

    /**
     * The queue keeps at most one command of this class, the newest. A view attaching later gets
     * only the last animate and isPersonalized pair, for example true and false, rather than every
     * call.
     */
    public class UpdateLegendCommand extends ViewCommand<LansaNexView> {
        public final boolean animate;
        public final boolean isPersonalized;

        UpdateLegendCommand(boolean animate, boolean isPersonalized) {
            super("updateLegend", AddToEndSingleStrategy.class);
            this.animate = animate;
            this.isPersonalized = isPersonalized;
        }

        @Override
        public void apply(LansaNexView viewInterface) {
            viewInterface.updateLegend(animate, isPersonalized);
        }
    }

    /**
     * Stores the list and the selected filter together, so a replay restores both in one call. A
     * newer updateFilters replaces the pair as a whole.
     */
    public class UpdateFiltersCommand extends ViewCommand<LansaNexView> {
        public final List<? extends com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter> filters;
        public final com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter selectedFilter;

        UpdateFiltersCommand(List<? extends com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter> filters, com.gartavio.womancalendar.cycle.history.mvp.LansaNexFilter selectedFilter) {
            super("updateFilters", AddToEndSingleStrategy.class);
            this.filters = filters;
            this.selectedFilter = selectedFilter;
        }

        @Override
        public void apply(LansaNexView viewInterface) {
            viewInterface.updateFilters(filters, selectedFilter);
        }
    }

    /**
     * Like the filters command, this keeps only the newest chart list in the queue. It replays
     * that list by reference.
     */
    public class UpdateChartsCommand extends ViewCommand<LansaNexView> {
        public final List<? extends LansaNexItem> chartItems;

        UpdateChartsCommand(List<? extends LansaNexItem> chartItems) {
            super("updateCharts", AddToEndSingleStrategy.class);
            this.chartItems = chartItems;
        }

        @Override
        public void apply(LansaNexView viewInterface) {
            viewInterface.updateCharts(chartItems);
        }
    }
}
