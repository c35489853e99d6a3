/*
 * Buffers and relays the LansaNexView calls a presenter makes. Each interface method wraps its
 * arguments in a matching ViewCommand and passes it to viewCommands.beforeApply. It then forwards
 * the call to every attached view and finishes with afterApply. The strategy named in each
 * command's constructor decides what a view that attaches later receives. AddToEndSingleStrategy
 * keeps only the latest command of that kind for replay, while SkipStrategy commands reach only
 * the views attached at the moment of the call.
 */
package app.cycle.view;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Records every LansaNexView call as a command in viewCommands and forwards it to the views
 * attached now. Views that attach later are brought up to date from the stored commands.
 */
public class CycleEditViewState extends MvpViewState<LansaNexView> implements LansaNexView {

    @Override
    public void updateMenstruationDates(ArrayList<LocalDate> menstruationDates, ArrayList<LocalDate> otherDates) {
        UpdateMenstruationDatesCommand command = new UpdateMenstruationDatesCommand(menstruationDates, otherDates);
        // beforeApply runs before the view check so that a command with a replaying strategy is
        // queued even when no view is attached yet.
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and for this AddToEndSingle command the queued
        // copy is what the next view receives when it attaches.
        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.updateMenstruationDates(menstruationDates, otherDates);
        }

        // afterApply is reached only when at least one view was attached and received the call;
        // the early return above skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public void saveFinishedSuccessfully() {
        SaveFinishedSuccessfullyCommand command = new SaveFinishedSuccessfullyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.saveFinishedSuccessfully();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void launchRealCycleLength(int minLen, int maxLen) {
        LaunchRealCycleLengthCommand command = new LaunchRealCycleLengthCommand(minLen, maxLen);
        viewCommands.beforeApply(command);

        // launchRealCycleLength uses SkipStrategy, so returning here drops the request and a view
        // attaching later never sees minLen and maxLen.
        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.launchRealCycleLength(minLen, maxLen);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void editCancelled() {
        EditCancelledCommand command = new EditCancelledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.editCancelled();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void saveRequested() {
        SaveRequestedCommand command = new SaveRequestedCommand();
        viewCommands.beforeApply(command);

        // saveRequested is a SkipStrategy command, so without a view this early return discards it
        // rather than deferring it.
        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.saveRequested();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateMonthChip(YearMonth yearMonth) {
        UpdateMonthChipCommand command = new UpdateMonthChipCommand(yearMonth);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.updateMonthChip(yearMonth);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void saveFailed() {
        SaveFailedCommand command = new SaveFailedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (LansaNexView view : views) {
            view.saveFailed();
        }

        viewCommands.afterApply(command);
    }

    public class UpdateMonthChipCommand extends ViewCommand<LansaNexView> {
        public final YearMonth yearMonth;

        UpdateMonthChipCommand(YearMonth yearMonth) {
            // AddToEndSingleStrategy drops any earlier queued updateMonthChip command, so calling
            // this with month A and then month B while no view is attached replays only month B.
            super("updateMonthChip", AddToEndSingleStrategy.class);
            this.yearMonth = yearMonth;
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.updateMonthChip(yearMonth);
        }
    }


    public class UpdateMenstruationDatesCommand extends ViewCommand<LansaNexView> {
        /**
         * The constructor stores the lists by reference without copying them, so a replay passes
         * the same list objects and shows any changes made to them after the call.
         */
        public final ArrayList<LocalDate> menstruationDates;
        public final ArrayList<LocalDate> otherDates;

        UpdateMenstruationDatesCommand(ArrayList<LocalDate> menstruationDates, ArrayList<LocalDate> otherDates) {
            super("updateMenstruationDates", AddToEndSingleStrategy.class);
            this.menstruationDates = menstruationDates;
            this.otherDates = otherDates;
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.updateMenstruationDates(menstruationDates, otherDates);
        }
    }


    public class SaveRequestedCommand extends ViewCommand<LansaNexView> {
        SaveRequestedCommand() {
            super("saveRequested", SkipStrategy.class);
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.saveRequested();
        }
    }


    public class SaveFinishedSuccessfullyCommand extends ViewCommand<LansaNexView> {
        SaveFinishedSuccessfullyCommand() {
            // Unlike saveFailed, a successful save is kept under AddToEndSingleStrategy, so a view
            // that attaches after the save still receives it.
            super("saveFinishedSuccessfully", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.saveFinishedSuccessfully();
        }
    }


    public class SaveFailedCommand extends ViewCommand<LansaNexView> {
        SaveFailedCommand() {
            super("saveFailed", SkipStrategy.class);
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.saveFailed();
        }
    }


    public class EditCancelledCommand extends ViewCommand<LansaNexView> {
        EditCancelledCommand() {
            // SkipStrategy keeps editCancelled out of the queue, so it reaches only the views
            // attached when it is called.
            super("editCancelled", SkipStrategy.class);
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.editCancelled();
        }
    }


    public class LaunchRealCycleLengthCommand extends ViewCommand<LansaNexView> {
        public final int minLen;
        public final int maxLen;

        LaunchRealCycleLengthCommand(int minLen, int maxLen) {
            super("launchRealCycleLength", SkipStrategy.class);
            this.minLen = minLen;
            this.maxLen = maxLen;
        }

        @Override
        public void apply(LansaNexView mvpView) {
            mvpView.launchRealCycleLength(minLen, maxLen);
        }
    }
}
