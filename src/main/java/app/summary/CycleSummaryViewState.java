/*
 * Records and forwards the cycle summary screen's view calls through Moxy's command queue. Each
 * method wraps its arguments in a command and lets viewCommands apply that command's strategy. It
 * then forwards the call to all attached views and calls afterApply. The three navigation calls
 * use SkipStrategy and are never queued. The default, empty and summary-data calls keep only their
 * latest command for replay to a later view.
 */
package app.summary;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.analytics.events.AnalyticsSource;
import app.cycle3.CycleSummary;
import app.cycle3.TagPeriods;
import events.CycleSummarySource;
import com.gartavio.womancalendar.cycle.details.CycleDetailsSource;

public class CycleSummaryViewState extends MvpViewState<CycleSummaryView> implements CycleSummaryView {

    /**
     * Show cycle summary info screen
     */
    @Override
    public void showSource(CycleSummarySource cycleSummaryInfo) {
        // A navigation request made while no view is attached is dropped, not replayed later.
        LaunchCycleSummaryInfoCommand laucnchSummaryInfoCommand = new LaunchCycleSummaryInfoCommand(cycleSummaryInfo);

        viewCommands.beforeApply(laucnchSummaryInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView view : views) {
            view.showSource(cycleSummaryInfo);
        }

        viewCommands.afterApply(laucnchSummaryInfoCommand);
    }

    /**
     * Show edit calendar screen
     */
    @Override
    public void showDetails(AnalyticsSource editRequest) {
        // Same skip behaviour: the edit request reaches only views attached now.
        LaunchCalendarEditCommand launchCalendarEditCommand = new LaunchCalendarEditCommand(editRequest);

        viewCommands.beforeApply(launchCalendarEditCommand);

        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView view : views) {
            view.showDetails(editRequest);
        }

        viewCommands.afterApply(launchCalendarEditCommand);
    }

    /**
     * Show cycle details screen
     */
    @Override
    public void showChart(TagPeriods cycle, CycleDetailsSource cycleDetails) {
        // Both arguments travel in one command, so the views always receive the cycle and its
        // details source together.
        LaunchCycleDetailsCommand launchCycleDetailsCommand = new LaunchCycleDetailsCommand(cycle, cycleDetails);

        viewCommands.beforeApply(launchCycleDetailsCommand);

        // Returning early skips afterApply as well as the forwarding loop.
        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView cycleSummaryView : views) {
            cycleSummaryView.showChart(cycle, cycleDetails);
        }

        viewCommands.afterApply(launchCycleDetailsCommand);
    }

    /**
     * Set cycle summary data available state
     */
    @Override
    public void showDefaultState() {
        // The command is tagged showDefaultState. Filled and empty commands are separate classes,
        // so both can sit in the queue at once. After setEmptyState(3) then showDefaultState(),
        // the queue holds empty then filled. A later setEmptyState(2) removes the old empty
        // command and appends the new one, so replay ends on the empty state.
        SetFilledStateCommand setFilledStateCommand = new SetFilledStateCommand();

        viewCommands.beforeApply(setFilledStateCommand);

        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView view : views) {
            view.showDefaultState();
        }

        viewCommands.afterApply(setFilledStateCommand);
    }

    /**
     * Set cycle summary data unavailable state
     */
    @Override
    public void setEmptyState(int cyclesCount) {
        // The cycle count travels in the command and is replayed as given, whether it is zero or
        // negative.
        SetEmptyStateCommand setEmptyStateCommand = new SetEmptyStateCommand(cyclesCount);

        viewCommands.beforeApply(setEmptyStateCommand);

        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView view : views) {
            view.setEmptyState(cyclesCount);
        }

        viewCommands.afterApply(setEmptyStateCommand);
    }

    /**
     * Fill cycle summary view with cycle summary data
     */
    @Override
    public void showCycleSummary(CycleSummary cycleSummary) {
        // Only the newest summary stays queued, so a later view receives the current data, not
        // each earlier update.
        UpdateSummaryCommand updateSummaryCommand = new UpdateSummaryCommand(cycleSummary);

        viewCommands.beforeApply(updateSummaryCommand);

        if (hasNotView()) {
            return;
        }

        for (CycleSummaryView view : views) {
            view.showCycleSummary(cycleSummary);
        }

        viewCommands.afterApply(updateSummaryCommand);
    }

    /**
     * Holds the source for the info screen. It is not queued.
     */
    public class LaunchCycleSummaryInfoCommand extends ViewCommand<CycleSummaryView> {

        public final CycleSummarySource summaryInfo;

        LaunchCycleSummaryInfoCommand(CycleSummarySource info) {
            super("launchCycleSummaryInfo", SkipStrategy.class);
            this.summaryInfo = info;
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.showSource(summaryInfo);
        }
    }

    /**
     * Carries the edit request to views attached at call time only.
     */
    public class LaunchCalendarEditCommand extends ViewCommand<CycleSummaryView> {

        public final AnalyticsSource editRequest;

        LaunchCalendarEditCommand(AnalyticsSource editRequest) {
            super("launchCalendarEdit", SkipStrategy.class);
            this.editRequest = editRequest;
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.showDetails(editRequest);
        }
    }

    /**
     * Stores both arguments for the single delivery.
     */
    public class LaunchCycleDetailsCommand extends ViewCommand<CycleSummaryView> {

        public final TagPeriods cycle;
        public final CycleDetailsSource cycleDetails;

        LaunchCycleDetailsCommand(TagPeriods cycle, CycleDetailsSource cycleDetails) {
            super("launchCycleDetails", SkipStrategy.class);
            this.cycle = cycle;
            this.cycleDetails = cycleDetails;
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.showChart(cycle, cycleDetails);
        }
    }

    /**
     * Takes no arguments, so only its position in the queue matters on replay.
     */
    public class SetFilledStateCommand extends ViewCommand<CycleSummaryView> {

        SetFilledStateCommand() {
            super("showDefaultState", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.showDefaultState();
        }
    }

    public class SetEmptyStateCommand extends ViewCommand<CycleSummaryView> {

        /**
         * Stores the cycle count passed to setEmptyState.
         */
        public final int emptyState;

        SetEmptyStateCommand(int emptyState) {
            super("setEmptyState", AddToEndSingleStrategy.class);
            this.emptyState = emptyState;
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.setEmptyState(emptyState);
        }
    }

    public class UpdateSummaryCommand extends ViewCommand<CycleSummaryView> {

        /**
         * The summary object replayed to a later view.
         */
        public final CycleSummary summary;

        UpdateSummaryCommand(CycleSummary summary) {
            super("updateSummary", AddToEndSingleStrategy.class);
            this.summary = summary;
        }

        @Override
        public void apply(CycleSummaryView cycleSummaryView) {
            cycleSummaryView.showCycleSummary(summary);
        }
    }
}
