/*
 * Queues StageView calls and forwards them to attached views, so that views attaching later can be
 * brought up to date. Each interface method wraps its arguments in a command, records it through
 * viewCommands.beforeApply, and returns early if no view is attached. Otherwise it calls every
 * attached view and then afterApply. The command's strategy decides what is kept for replay: an
 * AddToEndSingleStrategy command replaces an earlier one of the same kind, while SkipStrategy
 * commands are not stored, so they reach only the views attached at the time of the call.
 */
package app.mvp.stage;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import export.ExportOption;

public class MvpStageViewState extends MvpViewState<StageView> implements StageView {

    @Override
    public void showStages(ExportOption exportOption, ExportOption detectOption,
                           ExportOption editOption) {
        SetInitialStageCommand command = new SetInitialStageCommand(exportOption, detectOption, editOption);
        // Recorded before the no-view check, so the latest stages still reach a view that attaches
        // later.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, but the command queued above is still
        // replayed when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.showStages(exportOption, detectOption, editOption);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showStagesWithNext(ExportOption firstOption, ExportOption secondOption,
                                   ExportOption thirdOption, ExportOption nextOption) {
        SetStageCommand command = new SetStageCommand(firstOption, secondOption, thirdOption,
                nextOption);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.showStagesWithNext(firstOption, secondOption, thirdOption, nextOption);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTimeline() {
        CloseWithCancelCommand command = new CloseWithCancelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.showTimeline();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Example: with no view attached, setVisible(false) followed by setVisible(true) leaves
        // only the true command, so a newly attached view receives setVisible(true) once.
        ManageTitleVisibilityCommand command = new ManageTitleVisibilityCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.setVisible(isVisible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmpty() {
        // Uses SkipStrategy, so a call made while no view is attached is dropped and never shown.
        ShowDataWarningCommand command = new ShowDataWarningCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        CloseWithSuccessCommand command = new CloseWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFailure(String message) {
        // The message travels with the command, but under SkipStrategy it is not kept for views
        // that attach later.
        CloseWithErrorCommand command = new CloseWithErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StageView view : views) {
            view.showFailure(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed through apply() when a view attaches; its fields keep the three options given to
     * showStages.
     */
    public class SetInitialStageCommand extends ViewCommand<StageView> {
        public final ExportOption exportOption;
        public final ExportOption detectOption;
        public final ExportOption editOption;

        SetInitialStageCommand(ExportOption exportOption, ExportOption detectOption,
                               ExportOption editOption) {
            // The tag names the command inside the view state, and AddToEndSingleStrategy replaces
            // an earlier queued command of this kind.
            super("setInitialStage", AddToEndSingleStrategy.class);
            this.exportOption = exportOption;
            this.detectOption = detectOption;
            this.editOption = editOption;
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.showStages(exportOption, detectOption, editOption);
        }
    }

    public class SetStageCommand extends ViewCommand<StageView> {
        public final ExportOption firstOption;
        public final ExportOption secondOption;
        public final ExportOption thirdOption;
        public final ExportOption nextOption;

        SetStageCommand(ExportOption firstOption, ExportOption secondOption,
                        ExportOption thirdOption, ExportOption nextOption) {
            super("setStage", AddToEndSingleStrategy.class);
            this.firstOption = firstOption;
            this.secondOption = secondOption;
            this.thirdOption = thirdOption;
            this.nextOption = nextOption;
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.showStagesWithNext(firstOption, secondOption, thirdOption, nextOption);
        }
    }

    /**
     * Replays the last visibility flag; its tag refers to title visibility, while apply() calls
     * setVisible.
     */
    public class ManageTitleVisibilityCommand extends ViewCommand<StageView> {
        public final boolean isVisible;

        ManageTitleVisibilityCommand(boolean isVisible) {
            super("manageTitleVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.setVisible(isVisible);
        }
    }

    public class ShowDataWarningCommand extends ViewCommand<StageView> {
        ShowDataWarningCommand() {
            super("showDataWarning", SkipStrategy.class);
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.showEmpty();
        }
    }

    public class CloseWithSuccessCommand extends ViewCommand<StageView> {
        CloseWithSuccessCommand() {
            super("closeWithSuccess", SkipStrategy.class);
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Despite its tag, applying this command calls showTimeline().
     */
    public class CloseWithCancelCommand extends ViewCommand<StageView> {
        CloseWithCancelCommand() {
            super("closeWithCancel", SkipStrategy.class);
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.showTimeline();
        }
    }

    public class CloseWithErrorCommand extends ViewCommand<StageView> {
        public final String errorMessage;

        CloseWithErrorCommand(String errorMessage) {
            super("closeWithError", SkipStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(StageView mvpView) {
            mvpView.showFailure(errorMessage);
        }
    }
}
