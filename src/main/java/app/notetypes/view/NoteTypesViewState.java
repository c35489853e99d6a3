/*
 * Mirrors each NoteTypesView call onto a Moxy view-state queue. Every override wraps its arguments
 * in a command and lets viewCommands apply that command's strategy in beforeApply. It then
 * forwards the call to all attached views and finishes with afterApply. Queued commands are
 * replayed through their apply methods when a view attaches later. The progress calls use
 * SkipStrategy and are never stored, while the type list and the recommended flag use
 * AddToEndSingleStrategy and keep only their newest value.
 */
package app.notetypes.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import notes.NoteType;

public class NoteTypesViewState extends MvpViewState<NoteTypesView> implements NoteTypesView {
    @Override
    public void showProgress() {
        // The command's apply calls showProgress despite its dialog-like name; under SkipStrategy
        // a call made while no view is attached is simply dropped.
        ShowCannotHideWarningDialogCommand command = new ShowCannotHideWarningDialogCommand();
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply; beforeApply has already run, so strategies that store
        // commands keep this one for replay on attach.
        if (this.hasNotView()) {
            return;
        }
        for (NoteTypesView view : views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTypes(boolean enabled, List<? extends NoteType> customTypes, List<? extends NoteType> defaultTypes, boolean showHints) {
        // Example: calling showTypes twice while detached leaves only the second
        // UpdateNoteTypesCommand queued, so an attaching view gets just that set of lists; the
        // lists are stored by reference.
        UpdateNoteTypesCommand command = new UpdateNoteTypesCommand(enabled, customTypes, defaultTypes, showHints);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (NoteTypesView view : views) {
            view.showTypes(enabled, customTypes, defaultTypes, showHints);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setRecommendedAvailable(boolean enabled) {
        // setRecommendedAvailable(true) then setRecommendedAvailable(false) while detached replays
        // only false.
        ManageTouchItemsCommand command = new ManageTouchItemsCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (NoteTypesView view : views) {
            view.setRecommendedAvailable(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Its apply calls hideProgress; under SkipStrategy only views attached at this moment see
        // it.
        ShowDeleteCustomOrderWarningDialogCommand command = new ShowDeleteCustomOrderWarningDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (NoteTypesView view : views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowCannotHideWarningDialogCommand extends ViewCommand<NoteTypesView> {
        ShowCannotHideWarningDialogCommand() {
            super("showCannotHideWarningDialog", SkipStrategy.class);
        }

        @Override
        public void apply(NoteTypesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class UpdateNoteTypesCommand extends ViewCommand<NoteTypesView> {
        /**
         * Public final fields hold the exact arguments that apply replays.
         */
        public final boolean enabled;
        public final List<? extends NoteType> customTypes;
        public final List<? extends NoteType> defaultTypes;
        public final boolean showHints;

        UpdateNoteTypesCommand(boolean enabled, List<? extends NoteType> customTypes, List<? extends NoteType> defaultTypes, boolean showHints) {
            super("updateNoteTypes", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.customTypes = customTypes;
            this.defaultTypes = defaultTypes;
            this.showHints = showHints;
        }

        @Override
        public void apply(NoteTypesView mvpView) {
            mvpView.showTypes(this.enabled, this.customTypes, this.defaultTypes, this.showHints);
        }
    }

    public class ManageTouchItemsCommand extends ViewCommand<NoteTypesView> {
        public final boolean enabled;

        ManageTouchItemsCommand(boolean enabled) {
            super("manageTouchItems", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(NoteTypesView mvpView) {
            mvpView.setRecommendedAvailable(this.enabled);
        }
    }

    public class ShowDeleteCustomOrderWarningDialogCommand extends ViewCommand<NoteTypesView> {
        ShowDeleteCustomOrderWarningDialogCommand() {
            super("showDeleteCustomOrderWarningDialog", SkipStrategy.class);
        }

        @Override
        public void apply(NoteTypesView mvpView) {
            mvpView.hideProgress();
        }
    }
}
