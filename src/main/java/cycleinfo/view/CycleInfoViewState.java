/*
 * Moxy view state that stands between a presenter and its HistoryView screens. Each HistoryView
 * method wraps its arguments in a ViewCommand, gives it to viewCommands.beforeApply, then, if any
 * views are attached, forwards the call to each view and finishes with afterApply. Range, period
 * and details commands use AddToEndSingleStrategy, so only the latest of each kind stays queued
 * and is replayed to a view that attaches later. Summary, cycle-edit and close commands use
 * SkipStrategy, so they reach only the views attached when the call is made.
 */
package cycleinfo.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

import app.analytics.events.AnalyticsSource;
import app.cycle.ui2.CycleListItem;
import events.CycleSummarySource;

public class CycleInfoViewState extends MvpViewState<HistoryView> implements HistoryView {
    @Override
    public void showStatisticsSource(CycleSummarySource cycleSummaryInfo) {
        LaunchSummaryInfoCommand command = new LaunchSummaryInfoCommand(cycleSummaryInfo);

        // beforeApply runs even when no view is attached, so the command is already queued or
        // dropped by its strategy before the check below.
        viewCommands.beforeApply(command);

        // With no view attached the method stops here: an AddToEndSingle command stays queued for
        // replay, while a Skip one is lost.
        if (hasNotView()) {
            return;
        }

        // The raw arguments go to each attached view directly; the command object is only used for
        // the queue.
        for (HistoryView view : views) {
            view.showStatisticsSource(cycleSummaryInfo);
        }

        // afterApply is reached only when views were present, letting the strategy settle the
        // queue after delivery.
        viewCommands.afterApply(command);
    }

    public class LaunchSummaryInfoCommand extends ViewCommand<HistoryView> {
        public final CycleSummarySource summary;

        LaunchSummaryInfoCommand(CycleSummarySource summary) {
            // The tag names this command in the queue; SkipStrategy keeps it out of replay, so a
            // view attached later never launches the summary.
            super("launchSummaryInfo", SkipStrategy.class);
            this.summary = summary;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showStatisticsSource(summary);
        }
    }

    @Override
    public void showRange(LocalDate from, LocalDate to) {
        SetToolbarTitleSubtitleCommand command = new SetToolbarTitleSubtitleCommand(from, to);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showRange(from, to);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A newer showRange call replaces the queued one, so a reattached view receives only the last
     * from/to pair, once.
     */
    public class SetToolbarTitleSubtitleCommand extends ViewCommand<HistoryView> {
        public final LocalDate startDate;
        public final LocalDate endDate;

        SetToolbarTitleSubtitleCommand(LocalDate startDate, LocalDate endDate) {
            super("setToolbarTitleSubtitle", AddToEndSingleStrategy.class);
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showRange(startDate, endDate);
        }
    }

    @Override
    public void showPeriod(LocalDate from, long countDays) {
        SetToolbarTitleSubtitleCurrentCommand command = new SetToolbarTitleSubtitleCurrentCommand(from, countDays);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showPeriod(from, countDays);
        }

        viewCommands.afterApply(command);
    }

    public class SetToolbarTitleSubtitleCurrentCommand extends ViewCommand<HistoryView> {
        public final LocalDate date;
        /**
         * Holds the countDays value from showPeriod despite its name; apply passes it back
         * unchanged.
         */
        public final long millis;

        SetToolbarTitleSubtitleCurrentCommand(LocalDate date, long millis) {
            super("setToolbarTitleSubtitleCurrent", AddToEndSingleStrategy.class);
            this.date = date;
            this.millis = millis;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showPeriod(date, millis);
        }
    }

    @Override
    public void showDetails(List<? extends CycleListItem> items) {
        UpdateCycleDetailsCommand command = new UpdateCycleDetailsCommand(items);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showDetails(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list is stored as given, not copied, so changes made to it later are visible when the
     * command is replayed.
     */
    public class UpdateCycleDetailsCommand extends ViewCommand<HistoryView> {
        public final List<? extends CycleListItem> cycles;

        UpdateCycleDetailsCommand(List<? extends CycleListItem> cycles) {
            super("updateCycleDetails", AddToEndSingleStrategy.class);
            this.cycles = cycles;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showDetails(cycles);
        }
    }

    @Override
    public void showCycleSource(AnalyticsSource analyticsSource) {
        LaunchCyclesEditCommand command = new LaunchCyclesEditCommand(analyticsSource);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.showCycleSource(analyticsSource);
        }

        viewCommands.afterApply(command);
    }

    public class LaunchCyclesEditCommand extends ViewCommand<HistoryView> {
        public final AnalyticsSource request;

        LaunchCyclesEditCommand(AnalyticsSource request) {
            super("launchCyclesEdit", SkipStrategy.class);
            this.request = request;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showCycleSource(request);
        }
    }

    @Override
    public void updateCyclesChanged(boolean cycleChanged) {
        CloseWithResultCommand command = new CloseWithResultCommand(cycleChanged);

        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (HistoryView view : views) {
            view.updateCyclesChanged(cycleChanged);
        }

        viewCommands.afterApply(command);
    }

    /**
     * SkipStrategy means a view attached after updateCyclesChanged never receives this result.
     */
    public class CloseWithResultCommand extends ViewCommand<HistoryView> {
        public final boolean result;

        CloseWithResultCommand(boolean result) {
            super("closeWithResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.updateCyclesChanged(result);
        }
    }
}
