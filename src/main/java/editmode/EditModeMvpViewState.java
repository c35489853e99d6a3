/*
 * Moxy view state for the edit mode. Each interface method wraps its arguments in a command and
 * lets the command queue's strategy record it. It then forwards the call to every attached view
 * and lets the strategy act again after applying. With no view attached the method returns after
 * recording, so the command waits in the queue and the strategy decides whether the next attaching
 * view receives it. The queue is the only shared state; each command class replays its call by
 * invoking the same view method with the stored arguments.
 */
package editmode;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Records each EditModeView call as a command before forwarding it to the attached views, so a view
 * that attaches later is replayed what its strategy kept (the last month and selection).
 */
public class EditModeMvpViewState extends MvpViewState<EditModeView> implements EditModeView {

    /**
     * OneExecution: the command is queued before delivery and dropped in afterApply, so it reaches
     * views once; with no view attached it stays queued and goes to the next view that attaches.
     */
    @Override
    public void exitEditMode() {
        ExitEditModeCommand command = new ExitEditModeCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which is what leaves the command in the queue for a
        // later view.
        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.exitEditMode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingle: a new month replaces the queued earlier one, so a reattached view sees only
     * the latest month; for example, after March then April it replays April alone.
     */
    @Override
    public void showMonth(YearMonth yearMonth) {
        // The command is built and recorded before the view check, because recording must happen
        // even when no view is attached.
        ShowMonthCommand command = new ShowMonthCommand(yearMonth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.showMonth(yearMonth);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaving() {
        // Saving progress is one-shot like exitEditMode; a screen that was not attached sees it
        // once on attach and not again.
        ShowSavingCommand command = new ShowSavingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.showSaving();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSaveError() {
        ShowSaveErrorCommand command = new ShowSaveErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.showSaveError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishEditMode() {
        FinishEditModeCommand command = new FinishEditModeCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.finishEditMode();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both lengths travel in the command, so a view attaching before delivery still gets the old
     * and new values.
     */
    @Override
    public void showCycleLengthUpdate(int oldCycleLength, int newCycleLength) {
        ShowCycleLengthUpdateCommand command = new ShowCycleLengthUpdateCommand(oldCycleLength, newCycleLength);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.showCycleLengthUpdate(oldCycleLength, newCycleLength);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showQuestionSymptoms() {
        ShowQuestionSymptomsCommand command = new ShowQuestionSymptomsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.showQuestionSymptoms();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept like showMonth: the last selection replaces earlier ones. The lists are stored as
     * passed, not copied, so later changes to them show up in a replay.
     */
    @Override
    public void updateSelection(ArrayList<LocalDate> selectedDates, ArrayList<LocalDate> deselectedDates) {
        UpdateSelectionCommand command = new UpdateSelectionCommand(selectedDates, deselectedDates);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (EditModeView view : views) {
            view.updateSelection(selectedDates, deselectedDates);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag string names the view method each command replays; the strategy class given to super
     * decides how the queue handles it.
     */
    public class ExitEditModeCommand extends ViewCommand<EditModeView> {
        ExitEditModeCommand() {
            super("exitEditMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditModeView view) {
            view.exitEditMode();
        }
    }

    /**
     * Holds the month so a replay repeats the same scroll.
     */
    public class ShowMonthCommand extends ViewCommand<EditModeView> {
        public final YearMonth yearMonth;

        ShowMonthCommand(YearMonth yearMonth) {
            super("showMonth", AddToEndSingleStrategy.class);
            this.yearMonth = yearMonth;
        }

        @Override
        public void apply(EditModeView view) {
            view.showMonth(yearMonth);
        }
    }

    public class ShowSavingCommand extends ViewCommand<EditModeView> {
        ShowSavingCommand() {
            super("showSaving", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditModeView view) {
            view.showSaving();
        }
    }

    public class ShowSaveErrorCommand extends ViewCommand<EditModeView> {
        ShowSaveErrorCommand() {
            super("showSaveError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditModeView view) {
            view.showSaveError();
        }
    }

    public class FinishEditModeCommand extends ViewCommand<EditModeView> {
        FinishEditModeCommand() {
            super("finishEditMode", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditModeView view) {
            view.finishEditMode();
        }
    }

    public class ShowCycleLengthUpdateCommand extends ViewCommand<EditModeView> {
        public final int oldCycleLength;
        public final int newCycleLength;

        ShowCycleLengthUpdateCommand(int oldCycleLength, int newCycleLength) {
            super("showCycleLengthUpdate", OneExecutionStateStrategy.class);
            this.oldCycleLength = oldCycleLength;
            this.newCycleLength = newCycleLength;
        }

        @Override
        public void apply(EditModeView view) {
            view.showCycleLengthUpdate(oldCycleLength, newCycleLength);
        }
    }

    public class ShowQuestionSymptomsCommand extends ViewCommand<EditModeView> {
        ShowQuestionSymptomsCommand() {
            super("showQuestionSymptoms", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EditModeView view) {
            view.showQuestionSymptoms();
        }
    }

    public class UpdateSelectionCommand extends ViewCommand<EditModeView> {
        public final ArrayList<LocalDate> selectedDates;
        public final ArrayList<LocalDate> deselectedDates;

        UpdateSelectionCommand(ArrayList<LocalDate> selectedDates, ArrayList<LocalDate> deselectedDates) {
            super("updateSelection", AddToEndSingleStrategy.class);
            this.selectedDates = selectedDates;
            this.deselectedDates = deselectedDates;
        }

        /**
         * Replays with the stored lists, which are the same instances the presenter passed.
         */
        @Override
        public void apply(EditModeView view) {
            view.updateSelection(selectedDates, deselectedDates);
        }
    }
}
