/*
 * Records each call made to the charts view as a Moxy command and forwards it to every attached
 * NorsaVanView, so the screen can be rebuilt when a view attaches again. Every interface method
 * follows the same order: it builds its command, hands it to viewCommands.beforeApply so the
 * command's strategy decides whether it is queued, stops if no view is attached, calls the same
 * method on each view, then calls afterApply. The nested command classes carry the call's
 * arguments and, when replayed, call the matching view method again; the strategy named in each
 * constructor decides what the queue keeps.
 */
package app.charts.view;

import java.util.List;

import analysis.AnalysisItem;

import app.analytics.events.AnalyticsSource;
import app.analytics2.Tag;
import app.cycle3.TagPeriods;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import com.gartavio.womancalendar.cycle.details.CycleDetailsSource;

/**
 * views and viewCommands are inherited from MvpViewState: views holds the currently attached
 * views, and viewCommands holds the queue that is replayed to a view when it attaches.
 */
public class ChartsViewState extends MvpViewState<NorsaVanView> implements NorsaVanView {

    /**
     * Queued with AddToEndSingleStrategy, which replaces an earlier queued command of the same
     * class, so a view attaching later receives only the latest value: calls with 28 and then 35
     * replay just 35.
     */
    @Override
    public void showLongestCycleLength(int longestCycleLength) {
        InitChartsCommand initChartsCommand = new InitChartsCommand(longestCycleLength);
        // beforeApply runs before the view check, so a queueing strategy keeps the command even
        // while no view is attached.
        viewCommands.beforeApply(initChartsCommand);

        // Returning here also skips afterApply, so the strategy's after-delivery step runs only
        // when views were actually called.
        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showLongestCycleLength(longestCycleLength);
        }

        viewCommands.afterApply(initChartsCommand);
    }


    /**
     * The queued ApplyEmptyStateAppearanceCommand calls showProgress on replay, so a reattached
     * view repeats this call; only the latest such command is kept.
     */
    @Override
    public void showProgress() {
        ApplyEmptyStateAppearanceCommand applyEmptyStateAppearanceCommand = new ApplyEmptyStateAppearanceCommand();
        viewCommands.beforeApply(applyEmptyStateAppearanceCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showProgress();
        }

        viewCommands.afterApply(applyEmptyStateAppearanceCommand);
    }

    /**
     * ApplyAppearanceCommand replays showCompareHint, and because it is single-strategy, repeated
     * hints leave one queued entry.
     */
    @Override
    public void showCompareHint() {
        ApplyAppearanceCommand applyAppearanceCommand = new ApplyAppearanceCommand();
        viewCommands.beforeApply(applyAppearanceCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCompareHint();
        }

        viewCommands.afterApply(applyAppearanceCommand);
    }

    /**
     * Only the latest flag survives in the queue: setCompareAvailable(true) followed by
     * setCompareAvailable(false) replays just false.
     */
    @Override
    public void setCompareAvailable(boolean available) {
        UpdateAnalysisCardStateCommand updateAnalysisCardStateCommand = new UpdateAnalysisCardStateCommand(available);
        viewCommands.beforeApply(updateAnalysisCardStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.setCompareAvailable(available);
        }

        viewCommands.afterApply(updateAnalysisCardStateCommand);
    }

    /**
     * The command stores the two list references as passed, so changes the caller later makes to
     * those lists show up when the command is replayed.
     */
    @Override
    public void showCompareLists(List<? extends Tag> selectedTags, List<? extends Tag> usedTags) {
        UpdateChartFiltersCommand updateChartFiltersCommand = new UpdateChartFiltersCommand(selectedTags, usedTags);
        viewCommands.beforeApply(updateChartFiltersCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCompareLists(selectedTags, usedTags);
        }

        viewCommands.afterApply(updateChartFiltersCommand);
    }

    /**
     * LaunchLogSymptomsCommand uses SkipStrategy, which never queues it: with no view attached the
     * call is dropped, and a view attaching later never sees it.
     */
    @Override
    public void showEmptyState() {
        LaunchLogSymptomsCommand launchLogSymptomsCommand = new LaunchLogSymptomsCommand();
        viewCommands.beforeApply(launchLogSymptomsCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showEmptyState();
        }

        viewCommands.afterApply(launchLogSymptomsCommand);
    }

    /**
     * This also uses SkipStrategy, so the paywall reaches only the views attached at call time and
     * is not shown again on reattach.
     */
    @Override
    public void showPayWall(String analyticsSrc) {
        LaunchPayWallCommand launchPayWallCommand = new LaunchPayWallCommand(analyticsSrc);
        viewCommands.beforeApply(launchPayWallCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showPayWall(analyticsSrc);
        }

        viewCommands.afterApply(launchPayWallCommand);
    }

    /**
     * SkipStrategy again; the analyticsSource is forwarded unchanged and is not kept after
     * delivery.
     */
    @Override
    public void showSource(AnalyticsSource analyticsSource) {
        LaunchCyclesEditCommand launchCyclesEditCommand = new LaunchCyclesEditCommand(analyticsSource);
        viewCommands.beforeApply(launchCyclesEditCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showSource(analyticsSource);
        }

        viewCommands.afterApply(launchCyclesEditCommand);
    }

    /**
     * ClearChartsCommand replaces only an earlier ClearChartsCommand; commands of other classes,
     * such as a queued UpdateNoteAnalysisCardCommand, stay in the queue and replay alongside it.
     */
    @Override
    public void showCompareEmpty() {
        ClearChartsCommand clearChartsCommand = new ClearChartsCommand();
        viewCommands.beforeApply(clearChartsCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCompareEmpty();
        }

        viewCommands.afterApply(clearChartsCommand);
    }

    /**
     * A one-shot SkipStrategy delivery of cycleFrame and result to the views that are attached
     * now.
     */
    @Override
    public void showChart(TagPeriods cycleFrame, CycleDetailsSource result) {
        LaunchCycleDetailsCommand launchCycleDetailsCommand = new LaunchCycleDetailsCommand(cycleFrame, result);
        viewCommands.beforeApply(launchCycleDetailsCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showChart(cycleFrame, result);
        }

        viewCommands.afterApply(launchCycleDetailsCommand);
    }

    /**
     * This is the only call queued with AddToEndStrategy, which appends every command: three
     * showCyclesChart calls made while detached replay as three calls, in order, each with its own
     * list.
     */
    @Override
    public void showCyclesChart(List<TagPeriods> cycles) {
        UpdateChartsCommand updateChartsCommand = new UpdateChartsCommand(cycles);
        viewCommands.beforeApply(updateChartsCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCyclesChart(cycles);
        }

        viewCommands.afterApply(updateChartsCommand);
    }

    /**
     * Single-strategy, so a reattached view gets only the most recent before/after pair.
     */
    @Override
    public void showCompare(AnalysisItem beforeAnalysisItem, AnalysisItem afterAnalysisItem) {
        UpdateNoteAnalysisCardCommand updateNoteAnalysisCardCommand = new UpdateNoteAnalysisCardCommand(beforeAnalysisItem, afterAnalysisItem);
        viewCommands.beforeApply(updateNoteAnalysisCardCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCompare(beforeAnalysisItem, afterAnalysisItem);
        }

        viewCommands.afterApply(updateNoteAnalysisCardCommand);
    }

    /**
     * The third parameter is app.analytics7.AnalyticsSource, a different type from the imported
     * AnalyticsSource, so it is written with its full name; delivery uses SkipStrategy.
     */
    @Override
    public void showCompareWithSource(AnalysisItem beforeAnalysisItem, AnalysisItem afterAnalysisItem, app.analytics7.AnalyticsSource analyticsSource) {
        LaunchNoteAnalysisDialogCommand launchNoteAnalysisDialogCommand = new LaunchNoteAnalysisDialogCommand(beforeAnalysisItem, afterAnalysisItem, analyticsSource);
        viewCommands.beforeApply(launchNoteAnalysisDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (NorsaVanView norsaVanView : views) {
            norsaVanView.showCompareWithSource(beforeAnalysisItem, afterAnalysisItem, analyticsSource);
        }

        viewCommands.afterApply(launchNoteAnalysisDialogCommand);
    }


    /**
     * Each command is an inner class, so it also holds a reference to this ChartsViewState; the
     * string passed to super is the command's tag, and the class argument names its queue
     * strategy.
     */
    public class UpdateAnalysisCardStateCommand extends ViewCommand<NorsaVanView> {
        public final boolean available;

        UpdateAnalysisCardStateCommand(boolean available) {
            super("updateAnalysisCardState", AddToEndSingleStrategy.class);
            this.available = available;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.setCompareAvailable(available);
        }
    }

    /**
     * apply repeats showCompare with the exact items given to the original call.
     */
    public class UpdateNoteAnalysisCardCommand extends ViewCommand<NorsaVanView> {
        public final AnalysisItem beforeAnalysisItem;
        public final AnalysisItem afterAnalysisItem;

        UpdateNoteAnalysisCardCommand(AnalysisItem beforeAnalysisItem, AnalysisItem afterAnalysisItem) {
            super("updateNoteAnalysisCard", AddToEndSingleStrategy.class);
            this.beforeAnalysisItem = beforeAnalysisItem;
            this.afterAnalysisItem = afterAnalysisItem;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCompare(beforeAnalysisItem, afterAnalysisItem);
        }
    }

    public class ApplyEmptyStateAppearanceCommand extends ViewCommand<NorsaVanView> {
        ApplyEmptyStateAppearanceCommand() {
            super("applyEmptyStateAppearance", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showProgress();
        }
    }

    public class ApplyAppearanceCommand extends ViewCommand<NorsaVanView> {
        ApplyAppearanceCommand() {
            super("applyAppearance", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCompareHint();
        }
    }

    public class ClearChartsCommand extends ViewCommand<NorsaVanView> {
        ClearChartsCommand() {
            super("clearCharts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCompareEmpty();
        }
    }

    /**
     * longestCycleLength is stored as given, with no range check here.
     */
    public class InitChartsCommand extends ViewCommand<NorsaVanView> {
        public final int longestCycleLength;

        InitChartsCommand(int longestCycleLength) {
            super("initCharts", AddToEndSingleStrategy.class);
            this.longestCycleLength = longestCycleLength;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showLongestCycleLength(longestCycleLength);
        }
    }

    /**
     * Unlike the other queued commands, every instance is kept, so the queue grows by one entry
     * per showCyclesChart call.
     */
    public class UpdateChartsCommand extends ViewCommand<NorsaVanView> {
        public final List<TagPeriods> cycles;

        UpdateChartsCommand(List<TagPeriods> cycles) {
            super("updateCharts", AddToEndStrategy.class);
            this.cycles = cycles;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCyclesChart(cycles);
        }
    }

    /**
     * Both lists are replayed together, so a later call replaces the pair as a whole rather than
     * one list.
     */
    public class UpdateChartFiltersCommand extends ViewCommand<NorsaVanView> {
        public final List<? extends Tag> selectedTags;
        public final List<? extends Tag> usedTags;

        UpdateChartFiltersCommand(List<? extends Tag> selectedTags, List<? extends Tag> usedTags) {
            super("updateChartFilters", AddToEndSingleStrategy.class);
            this.selectedTags = selectedTags;
            this.usedTags = usedTags;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCompareLists(selectedTags, usedTags);
        }
    }

    /**
     * This command is created and applied once; under SkipStrategy it is never stored for replay.
     */
    public class LaunchCycleDetailsCommand extends ViewCommand<NorsaVanView> {
        public final TagPeriods cycleFrame;
        public final CycleDetailsSource result;

        LaunchCycleDetailsCommand(TagPeriods cycleFrame, CycleDetailsSource result) {
            super("launchCycleDetails", SkipStrategy.class);
            this.cycleFrame = cycleFrame;
            this.result = result;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showChart(cycleFrame, result);
        }
    }

    /**
     * Carries all three showCompareWithSource arguments, including the analytics7 source, to the
     * views attached at call time.
     */
    public class LaunchNoteAnalysisDialogCommand extends ViewCommand<NorsaVanView> {
        public final AnalysisItem beforeAnalysisItem;
        public final AnalysisItem afterAnalysisItem;
        public final app.analytics7.AnalyticsSource analyticsSource;

        LaunchNoteAnalysisDialogCommand(AnalysisItem beforeAnalysisItem, AnalysisItem afterAnalysisItem, app.analytics7.AnalyticsSource analyticsSource) {
            super("launchNoteAnalysisDialog", SkipStrategy.class);
            this.beforeAnalysisItem = beforeAnalysisItem;
            this.afterAnalysisItem = afterAnalysisItem;
            this.analyticsSource = analyticsSource;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showCompareWithSource(beforeAnalysisItem, afterAnalysisItem, analyticsSource);
        }
    }

    /**
     * The field named date holds the AnalyticsSource that apply passes to showSource.
     */
    public class LaunchCyclesEditCommand extends ViewCommand<NorsaVanView> {
        public final AnalyticsSource date;

        LaunchCyclesEditCommand(AnalyticsSource date) {
            super("launchCyclesEdit", SkipStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showSource(date);
        }
    }

    public class LaunchLogSymptomsCommand extends ViewCommand<NorsaVanView> {
        LaunchLogSymptomsCommand() {
            super("launchLogSymptomsViaTorroNixTab", SkipStrategy.class);
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showEmptyState();
        }
    }

    /**
     * analyticsSrc is passed to showPayWall untouched, and nothing here checks it for null.
     */
    public class LaunchPayWallCommand extends ViewCommand<NorsaVanView> {
        public final String analyticsSrc;

        LaunchPayWallCommand(String analyticsSrc) {
            super("launchPayWall", SkipStrategy.class);
            this.analyticsSrc = analyticsSrc;
        }

        @Override
        public void apply(NorsaVanView mvpView) {
            mvpView.showPayWall(analyticsSrc);
        }
    }
}
