/*
 * Moxy view state for StepProgressView: each interface call is wrapped in a command, queued, and
 * forwarded to attached views, so views that attach later receive the stored commands.
 */
package app.stepprogress;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class StepProgressViewState extends MvpViewState<StepProgressView> implements StepProgressView {
    @Override
    public void completeStep(OnBoardingStepResult onBoardingStepResult) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(onBoardingStepResult);
        viewCommands.beforeApply(completeStepCommand);

        // Returning before afterApply leaves a queued updateProgress command in place for replay,
        // while a completeStep under SkipStrategy issued here is lost.
        if (hasNotView()) return;

        for (StepProgressView view : views) {
            view.completeStep(onBoardingStepResult);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<StepProgressView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepProgressView mvpView) {
            mvpView.completeStep(step);
        }
    }

    @Override
    public void updateProgress(int position, int leadCount, long duration) {
        // Argument order matters: position, leadCount and duration land in current, total and
        // timestamp, and apply passes them back in the same order.
        UpdateProgressCommand updateProgressCommand = new UpdateProgressCommand(position, leadCount, duration);
        viewCommands.beforeApply(updateProgressCommand);

        if (hasNotView()) return;

        for (StepProgressView view : views) {
            view.updateProgress(position, leadCount, duration);
        }

        viewCommands.afterApply(updateProgressCommand);
    }

    public class UpdateProgressCommand extends ViewCommand<StepProgressView> {
        public final int current;
        public final int total;
        public final long timestamp;

        UpdateProgressCommand(int current, int total, long timestamp) {
            // AddToEndSingleStrategy replaces any earlier updateProgress command, so calls (1, 5,
            // 300) then (2, 5, 300) while detached replay only (2, 5, 300).
            super("updateProgress", AddToEndSingleStrategy.class);
            this.current = current;
            this.total = total;
            this.timestamp = timestamp;
        }

        @Override
        public void apply(StepProgressView mvpView) {
            mvpView.updateProgress(current, total, timestamp);
        }
    }
}
