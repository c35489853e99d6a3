/*
 * Moxy view state for StepView that queues each call as a command and forwards it to attached
 * views. The alert and progress commands use AddToEndSingleStrategy, so only the latest of each is
 * kept and replayed to a view that attaches later. completeStep uses SkipStrategy and reaches only
 * the views attached at the moment of the call.
 */
package onboarding.step;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.progress.ProgressStep;

public class StepViewState extends MvpViewState<StepView> implements StepView {

    @Override
    public void showAlertAndPause(ProgressStep alert) {
        ShowAlertAndPauseCommand showAlertAndPauseCommand = new ShowAlertAndPauseCommand(alert);
        // Queueing happens before the no-view check, so the alert is kept until a view attaches.
        viewCommands.beforeApply(showAlertAndPauseCommand);

        if (hasNotView()) {
            return;
        }

        for (StepView v : views) {
            v.showAlertAndPause(alert);
        }

        viewCommands.afterApply(showAlertAndPauseCommand);
    }

    @Override
    public void completeStep(OnBoardingStepResult data) {
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(data);
        // SkipStrategy stores nothing, so a result sent while no view is attached is lost rather
        // than replayed.
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) {
            return;
        }

        for (StepView v : views) {
            v.completeStep(data);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void updateProgress(int step, int totalSteps, long duration) {
        // Each progress update displaces the previously queued one; for example, updates for step
        // 2 and then step 3 leave only step 3 to replay.
        UpdateProgressCommand updateProgressCommand = new UpdateProgressCommand(step, totalSteps, duration);
        viewCommands.beforeApply(updateProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (StepView v : views) {
            v.updateProgress(step, totalSteps, duration);
        }

        viewCommands.afterApply(updateProgressCommand);
    }

    public class ShowAlertAndPauseCommand extends ViewCommand<StepView> {
        public final ProgressStep alert;

        ShowAlertAndPauseCommand(ProgressStep alert) {
            super("showAlertAndPause", AddToEndSingleStrategy.class);
            this.alert = alert;
        }

        @Override
        public void apply(StepView v) {
            v.showAlertAndPause(alert);
        }
    }

    public class CompleteStepCommand extends ViewCommand<StepView> {
        public final OnBoardingStepResult data;

        CompleteStepCommand(OnBoardingStepResult data) {
            super("completeStep", SkipStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(StepView v) {
            v.completeStep(data);
        }
    }

    /**
     * The fields are named current, total and timestamp but hold the step, totalSteps and duration
     * arguments, in that order.
     */
    public class UpdateProgressCommand extends ViewCommand<StepView> {
        public final int current;
        public final int total;
        public final long timestamp;

        UpdateProgressCommand(int current, int total, long timestamp) {
            super("updateProgress", AddToEndSingleStrategy.class);
            this.current = current;
            this.total = total;
            this.timestamp = timestamp;
        }

        @Override
        public void apply(StepView v) {
            v.updateProgress(current, total, timestamp);
        }
    }
}
