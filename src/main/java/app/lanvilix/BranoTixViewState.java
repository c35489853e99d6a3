/*
 * Records each call on the BranoTixView interface as a Moxy view command and forwards it to every
 * attached view, so a view that attaches later can be brought up to date by replaying the stored
 * commands. Each interface method builds its command, queues it with beforeApply, returns early
 * when no view is attached, then calls each attached view and finishes with afterApply. Cycle
 * length and available range use AddToEndSingleStrategy, while completing a step uses
 * SkipStrategy.
 */
package app.lanvilix;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class BranoTixViewState extends MvpViewState<BranoTixView> implements BranoTixView {
    @Override
    public void setCycleLength(int cycleLength) {
        SetCycleLengthCommand setCycleLengthCommand = new SetCycleLengthCommand(cycleLength);
        // Queuing happens before the view check, so a command is still recorded for later replay
        // even when no view is attached.
        viewCommands.beforeApply(setCycleLengthCommand);

        // With no attached view the method stops here, and afterApply is skipped; a command kept
        // by its strategy is applied once a view attaches.
        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.setCycleLength(cycleLength);
        }

        viewCommands.afterApply(setCycleLengthCommand);
    }

    public class SetCycleLengthCommand extends ViewCommand<BranoTixView> {
        public final int length;

        SetCycleLengthCommand(int length) {
            // AddToEndSingleStrategy keeps only the latest setCycleLength command: calls with 28
            // then 30 while detached replay just 30 on attach.
            super("setCycleLength", AddToEndSingleStrategy.class);
            this.length = length;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.setCycleLength(length);
        }
    }

    @Override
    public void completeStep(OnBoardingStepResult onBoardingStepResult) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(onBoardingStepResult);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.completeStep(onBoardingStepResult);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<BranoTixView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            // SkipStrategy stores nothing, so a step completed while no view is attached never
            // reaches any view.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.completeStep(step);
        }
    }

    @Override
    public void setCycleAvailableRange(int minLengthDays, int maxLengthDays) {
        SetCycleAvailableRangeCommand setCycleAvailableRangeCommand = new SetCycleAvailableRangeCommand(minLengthDays, maxLengthDays);
        viewCommands.beforeApply(setCycleAvailableRangeCommand);

        if (hasNotView()) return;

        for (BranoTixView view : views) {
            view.setCycleAvailableRange(minLengthDays, maxLengthDays);
        }

        viewCommands.afterApply(setCycleAvailableRangeCommand);
    }

    public class SetCycleAvailableRangeCommand extends ViewCommand<BranoTixView> {
        public final int minDays;
        public final int maxDays;

        SetCycleAvailableRangeCommand(int minDays, int maxDays) {
            // Only the latest min/max pair is kept for replay; it replaces any earlier range
            // command.
            super("setCycleAvailableRange", AddToEndSingleStrategy.class);
            this.minDays = minDays;
            this.maxDays = maxDays;
        }

        @Override
        public void apply(BranoTixView mvpView) {
            mvpView.setCycleAvailableRange(minDays, maxDays);
        }
    }

}
