/*
 * Records and forwards each AnalysisView call for Moxy's view-state layer. Every method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply. It then calls the same method
 * on every attached view and ends with afterApply. The four commands use SkipStrategy, so none is
 * kept for replay: a call made while no view is attached returns early and never reaches a view,
 * including one attached later. Each command's apply repeats the original call with the arguments
 * it stored.
 */
package app.analysis;

import analysis.AnalysisItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class NoteAnalysisViewState extends MvpViewState<AnalysisView> implements AnalysisView {
    @Override
    public void showAnalysisItems(List<AnalysisItem> items) {
        UpdateActiveNoteAnalysisItemsCommand command = new UpdateActiveNoteAnalysisItemsCommand(items);
        // beforeApply runs before the view check, so the strategy sees the command whether or not
        // a view is attached; the other three methods keep the same order.
        this.viewCommands.beforeApply(command);
        // With no view attached, the method returns without afterApply, and because SkipStrategy
        // stores nothing the items are dropped.
        if (this.hasNotView()) {
            return;
        }
        for (AnalysisView analysisView : this.views) {
            analysisView.showAnalysisItems(items);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showModes(boolean showNumberMode, boolean showColorMode) {
        UpdateAnalysisAvailabilityCommand command = new UpdateAnalysisAvailabilityCommand(showNumberMode, showColorMode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AnalysisView analysisView : this.views) {
            analysisView.showModes(showNumberMode, showColorMode);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAnalysisItemsList(List<? extends List<AnalysisItem>> itemsList) {
        UpdateNoteAnalysisItemsCommand command = new UpdateNoteAnalysisItemsCommand(itemsList);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AnalysisView analysisView : this.views) {
            analysisView.showAnalysisItemsList(itemsList);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showComparison(AnalysisItem result, AnalysisItem secondary) {
        // This method's command is CloseWithResultCommand, tagged closeWithResult, and its apply
        // replays showComparison with both items.
        CloseWithResultCommand command = new CloseWithResultCommand(result, secondary);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (AnalysisView analysisView : this.views) {
            analysisView.showComparison(result, secondary);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showAnalysisItemsList and keeps the caller's outer list reference as given, so any
     * change made to that list before apply runs is what the view sees.
     */
    public class UpdateNoteAnalysisItemsCommand extends ViewCommand<AnalysisView> {
        public final List<? extends List<AnalysisItem>> itemsList;

        UpdateNoteAnalysisItemsCommand(List<? extends List<AnalysisItem>> itemsList) {
            super("updateNoteAnalysisItems", SkipStrategy.class);
            this.itemsList  = itemsList;
        }

        @Override
        public void apply(AnalysisView viewInterface) {
            viewInterface.showAnalysisItemsList(this.itemsList);
        }
    }

    /**
     * Replays showAnalysisItems with the stored list reference.
     */
    public class UpdateActiveNoteAnalysisItemsCommand extends ViewCommand<AnalysisView> {
        public final List<AnalysisItem> items;

        UpdateActiveNoteAnalysisItemsCommand(List<AnalysisItem> items) {
            super("updateActiveNoteAnalysisItems", SkipStrategy.class);
            this.items  = items;
        }

        @Override
        public void apply(AnalysisView viewInterface) {
            viewInterface.showAnalysisItems(this.items);
        }
    }

    /**
     * Carries the two mode flags. For example, showNumberMode true and showColorMode false make
     * apply call showModes(true, false).
     */
    public class UpdateAnalysisAvailabilityCommand extends ViewCommand<AnalysisView> {
        public final boolean showNumberMode;
        public final boolean showColorMode;

        UpdateAnalysisAvailabilityCommand(boolean showNumberMode, boolean showColorMode) {
            super("updateAnalysisAvailability", SkipStrategy.class);
            this.showNumberMode = showNumberMode;
            this.showColorMode = showColorMode;
        }

        @Override
        public void apply(AnalysisView viewInterface) {
            viewInterface.showModes(this.showNumberMode, this.showColorMode);
        }
    }

    public class CloseWithResultCommand extends ViewCommand<AnalysisView> {
        public final AnalysisItem result;
        public final AnalysisItem secondaryResult;

        CloseWithResultCommand(AnalysisItem result, AnalysisItem secondaryResult) {
            super("closeWithResult", SkipStrategy.class);
            this.result = result;
            this.secondaryResult = secondaryResult;
        }

        @Override
        public void apply(AnalysisView viewInterface) {
            viewInterface.showComparison(this.result, this.secondaryResult);
        }
    }

}
