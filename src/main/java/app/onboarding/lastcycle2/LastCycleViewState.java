/*
 * Moxy view state for a screen showing a last cycle date: each call is wrapped in a command,
 * handed to the command queue, then forwarded to every attached LastCycleDateView. The date uses
 * AddToEndSingleStrategy, so only the newest one is kept and replayed to views that attach later.
 * The step result uses SkipStrategy and reaches only views attached at the time.
 */
package app.onboarding.lastcycle2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import org.threeten.bp.LocalDate;

import app.onboarding.toolbar.OnBoardingStepResult;

public class LastCycleViewState extends MvpViewState<LastCycleDateView> implements LastCycleDateView {

    @Override
    public void showResult(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        // With no views the call stops here: a date command stays queued for later, but a step
        // result is simply dropped.
        if (hasNotView())
            return;

        for (LastCycleDateView view : views)
            view.showResult(step);

        viewCommands.afterApply(command);
    }
    public class CompleteStepCommand extends ViewCommand<LastCycleDateView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(LastCycleDateView view) {
            view.showResult(step);
        }
    }

    @Override
    public void showLastCycleDate(LocalDate date) {
        // The date is passed through unchanged, and replaying it later hands the view the same
        // LocalDate object.
        SetLastCycleDateCommand command = new SetLastCycleDateCommand(date);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LastCycleDateView view : views) {
            view.showLastCycleDate(date);
        }

        viewCommands.afterApply(command);
    }
    public class SetLastCycleDateCommand extends ViewCommand<LastCycleDateView> {
        public final LocalDate date;

        SetLastCycleDateCommand(LocalDate date) {
            super("setLastCycleDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(LastCycleDateView view) {
            view.showLastCycleDate(date);
        }
    }
}
