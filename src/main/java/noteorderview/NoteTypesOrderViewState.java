/*
 * Moxy's view state for the note type order screen. Each method wraps its arguments in a command,
 * lets the command queue apply that method's strategy, then calls every attached view directly.
 * Nothing is queued for the two dialog commands, so a dialog requested while no view is attached
 * is never shown.
 */
package noteorderview;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import notes.NoteType;

/**
 * The latest item lists and the latest drag availability are replayed on attach; the two dialogs
 * are shown only to views attached at the time.
 */
public class NoteTypesOrderViewState extends MvpViewState<NoteTypesOrderView> implements NoteTypesOrderView {
    /**
     * The lists are typed List<? extends NoteType> because Kotlin's read-only List is covariant;
     * the command keeps these list references, not copies, for later replay.
     */
    @Override
    public void updateItems(boolean isRecommendedOn, List<? extends NoteType> orderedTypes, List<? extends NoteType> hiddenTypes, boolean isNeverChangedToRecommended) {
        UpdateItemsCommand command = new UpdateItemsCommand(isRecommendedOn, orderedTypes, hiddenTypes, isNeverChangedToRecommended);
        // With AddToEndSingleStrategy this removes any queued updateItems command and appends this
        // one, so a view attaching later gets only the last lists.
        viewCommands.beforeApply(command);

        // Returning here leaves the command queued, so views that attach later still get it.
        if (hasNotView()) {
            return;
        }

        for (NoteTypesOrderView view : views) {
            view.updateItems(isRecommendedOn, orderedTypes, hiddenTypes, isNeverChangedToRecommended);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNoCategoriesDialog() {
        ShowNoCategoriesDialogCommand command = new ShowNoCategoriesDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NoteTypesOrderView view : views) {
            view.showNoCategoriesDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRecommendedWarning() {
        ShowRecommendedWarningCommand command = new ShowRecommendedWarningCommand();
        // As with the no-categories dialog, nothing is queued here, so a warning raised with no
        // view attached is lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NoteTypesOrderView view : views) {
            view.showRecommendedWarning();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setRecommendedAvailable(boolean isAvailable) {
        // Queued like updateItems but under its own tag, so only the newest availability value is
        // replayed.
        SetRecommendedAvailableCommand command = new SetRecommendedAvailableCommand(isAvailable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (NoteTypesOrderView view : views) {
            view.setRecommendedAvailable(isAvailable);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateItemsCommand extends ViewCommand<NoteTypesOrderView> {
        public final boolean isRecommendedOn;
        public final List<? extends NoteType> orderedTypes;
        public final List<? extends NoteType> hiddenTypes;
        public final boolean isNeverChangedToRecommended;

        UpdateItemsCommand(boolean isRecommendedOn, List<? extends NoteType> orderedTypes, List<? extends NoteType> hiddenTypes, boolean isNeverChangedToRecommended) {
            // The tag string is what AddToEndSingleStrategy matches on to replace an earlier
            // command, so each method needs its own tag.
            super("updateItems", AddToEndSingleStrategy.class);
            this.isRecommendedOn = isRecommendedOn;
            this.orderedTypes = orderedTypes;
            this.hiddenTypes = hiddenTypes;
            this.isNeverChangedToRecommended = isNeverChangedToRecommended;
        }

        /**
         * Replay path: Moxy calls apply when restoring a view, with the arguments captured at the
         * time of the original call.
         */
        @Override
        public void apply(NoteTypesOrderView view) {
            view.updateItems(isRecommendedOn, orderedTypes, hiddenTypes, isNeverChangedToRecommended);
        }
    }

    public class ShowNoCategoriesDialogCommand extends ViewCommand<NoteTypesOrderView> {
        ShowNoCategoriesDialogCommand() {
            super("showNoCategoriesDialog", SkipStrategy.class);
        }

        @Override
        public void apply(NoteTypesOrderView view) {
            view.showNoCategoriesDialog();
        }
    }

    public class ShowRecommendedWarningCommand extends ViewCommand<NoteTypesOrderView> {
        ShowRecommendedWarningCommand() {
            super("showRecommendedWarning", SkipStrategy.class);
        }

        @Override
        public void apply(NoteTypesOrderView view) {
            view.showRecommendedWarning();
        }
    }

    public class SetRecommendedAvailableCommand extends ViewCommand<NoteTypesOrderView> {
        public final boolean isAvailable;

        SetRecommendedAvailableCommand(boolean isAvailable) {
            super("setRecommendedAvailable", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(NoteTypesOrderView view) {
            view.setRecommendedAvailable(isAvailable);
        }
    }
}
