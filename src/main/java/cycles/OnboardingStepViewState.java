/*
 * Sits between the presenter and any attached CycleCalendarView. Each call wraps its arguments in
 * a command, lets the command queue record it according to its strategy, forwards the call to
 * every attached view, then reports that it was applied. When a view attaches later, queued
 * commands are replayed through their apply methods, so state-like calls survive view recreation.
 * The month range, cycle days, start message and next-button state each keep only their latest
 * value. showResult is skipped, so only views attached at the time receive it.
 */
package cycles;

import java.util.TreeMap;

import app.cycle3.CycleDay;
import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

public class OnboardingStepViewState extends MvpViewState<CycleCalendarView> implements CycleCalendarView {
    @Override
    public void showResult(OnBoardingStepResult result) {
        // Uses SkipStrategy, so with no view attached the result is dropped and never replayed.
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(result);
        // beforeApply runs first so the queue sees the command even when no view is attached; in
        // that case the call is only recorded, if the strategy keeps it.
        this.viewCommands.beforeApply(completeStepCommand);
        if (!hasNotView()) {
            for (CycleCalendarView cycleCalendarView : this.views) {
                cycleCalendarView.showResult(result);
            }
            // afterApply runs only after at least one view has received the call.
            this.viewCommands.afterApply(completeStepCommand);
        }
    }

    @Override
    public void showStartMessage(boolean value) {
        // Under AddToEndSingleStrategy, a newer call replaces any queued UpdateMessageCommand;
        // calls with true and then false replay only false.
        UpdateMessageCommand updateMessageCommand = new UpdateMessageCommand(value);
        this.viewCommands.beforeApply(updateMessageCommand);
        if (!hasNotView()) {
            for (CycleCalendarView cycleCalendarView : this.views) {
                cycleCalendarView.showStartMessage(value);
            }
            this.viewCommands.afterApply(updateMessageCommand);
        }
    }

    @Override
    public void showAvailability(boolean isAvailable) {
        // A view attaching later gets only the most recent availability value.
        ManageNextButtonCommand manageNextButtonCommand = new ManageNextButtonCommand(isAvailable);
        this.viewCommands.beforeApply(manageNextButtonCommand);
        if (!hasNotView()) {
            for (CycleCalendarView cycleCalendarView : this.views) {
                cycleCalendarView.showAvailability(isAvailable);
            }
            this.viewCommands.afterApply(manageNextButtonCommand);
        }
    }

    @Override
    public void showCycles(TreeMap<LocalDate, CycleDay> cycleDays) {
        // The map is stored by reference, not copied, so any later change to that TreeMap also
        // appears when the command is replayed.
        UpdateCyclesDaysDatesCommand updateCyclesDaysDatesCommand = new UpdateCyclesDaysDatesCommand(cycleDays);
        this.viewCommands.beforeApply(updateCyclesDaysDatesCommand);
        if (!hasNotView()) {
            for (CycleCalendarView cycleCalendarView : this.views) {
                cycleCalendarView.showCycles(cycleDays);
            }
            this.viewCommands.afterApply(updateCyclesDaysDatesCommand);
        }
    }

    @Override
    public void showMonthRange(YearMonth startMonth, YearMonth endMonth) {
        // Both months are kept together in one command, so replay restores the latest range as a
        // pair.
        InitCalendarCommand initCalendarCommand = new InitCalendarCommand(startMonth, endMonth);
        this.viewCommands.beforeApply(initCalendarCommand);
        if (!hasNotView()) {
            for (CycleCalendarView cycleCalendarView : this.views) {
                cycleCalendarView.showMonthRange(startMonth, endMonth);
            }
            this.viewCommands.afterApply(initCalendarCommand);
        }
    }

    public class CompleteStepCommand extends ViewCommand<CycleCalendarView> {
        public final OnBoardingStepResult result;

        CompleteStepCommand(OnBoardingStepResult result) {
            // The string is the command tag; SkipStrategy keeps this command out of the replay
            // queue.
            super("completeStep", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CycleCalendarView cycleCalendarView) {
            cycleCalendarView.showResult(this.result);
        }
    }

    public class UpdateMessageCommand extends ViewCommand<CycleCalendarView> {
        public final boolean value;

        UpdateMessageCommand(boolean value) {
            // AddToEndSingleStrategy drops any earlier command of this kind before appending this
            // one.
            super("updateMessage", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(CycleCalendarView cycleCalendarView) {
            cycleCalendarView.showStartMessage(this.value);
        }
    }

    public class ManageNextButtonCommand extends ViewCommand<CycleCalendarView> {
        public final boolean isAvailable;

        ManageNextButtonCommand(boolean isAvailable) {
            // Same strategy: only the latest availability is kept for replay.
            super("manageNextBtnAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(CycleCalendarView cycleCalendarView) {
            cycleCalendarView.showAvailability(this.isAvailable);
        }
    }

    public class UpdateCyclesDaysDatesCommand extends ViewCommand<CycleCalendarView> {
        public final TreeMap<LocalDate, CycleDay> cycleDays;

        UpdateCyclesDaysDatesCommand(TreeMap<LocalDate, CycleDay> cycleDays) {
            // Only the latest cycle map is kept for replay.
            super("updateCyclesDaysDates", AddToEndSingleStrategy.class);
            this.cycleDays = cycleDays;
        }

        @Override
        public void apply(CycleCalendarView cycleCalendarView) {
            cycleCalendarView.showCycles(this.cycleDays);
        }
    }

    public class InitCalendarCommand extends ViewCommand<CycleCalendarView> {
        public final YearMonth startMonth;
        public final YearMonth endMonth;

        InitCalendarCommand(YearMonth startMonth, YearMonth endMonth) {
            // Only the latest month range is kept for replay.
            super("initCalendar", AddToEndSingleStrategy.class);
            this.startMonth = startMonth;
            this.endMonth = endMonth;
        }

        @Override
        public void apply(CycleCalendarView cycleCalendarView) {
            cycleCalendarView.showMonthRange(this.startMonth, this.endMonth);
        }
    }
}
