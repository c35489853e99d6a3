/*
 * Records and forwards the feedback step's view calls through Moxy's command queue. Each
 * FeedbackView method builds a command, lets the shared viewCommands queue apply that command's
 * strategy, forwards the call to all attached views, and then calls afterApply. Button-enabled and
 * loading states are kept as the latest value for replay. Step results are skipped rather than
 * queued. The error message is queued until it has been shown once.
 */
package app.feedback2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class StepViewState extends MvpViewState<FeedbackView> implements FeedbackView {

    @Override
    public void setButtonEnabled(boolean enabled) {
        // The command tag is setNextButtonState, and only the newest enabled flag stays queued.
        SetNextButtonStateCommand setNextButtonStateCommand = new SetNextButtonStateCommand(enabled);

        viewCommands.beforeApply(setNextButtonStateCommand);

        if (hasNotView()) {
            return;
        }

        for (FeedbackView view : views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(setNextButtonStateCommand);
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        // showResult is carried by a skip-strategy command, so a result sent while no view is
        // attached is never delivered.
        CompleteStepCommand completeStepCommand = new CompleteStepCommand(result);

        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) {
            return;
        }

        for (FeedbackView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Only the latest loading flag is kept. Calling true then false replays just false to a
        // view that attaches later.
        SetLoadingStateCommand setLoadingStateCommand = new SetLoadingStateCommand(isLoading);

        viewCommands.beforeApply(setLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (FeedbackView view : views) {
            view.setLoading(isLoading);
        }

        viewCommands.afterApply(setLoadingStateCommand);
    }

    @Override
    public void showErrorMessage() {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand();

        // With OneExecutionStateStrategy the command is queued here even when no view is attached.
        // The early return below leaves it waiting, so the next attached view shows the error.
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (FeedbackView view : views) {
            view.showErrorMessage();
        }

        // For this strategy afterApply removes the command once delivered, so re-attaching a view
        // does not show the same error again.
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Replayed with the last enabled flag.
     */
    public class SetNextButtonStateCommand extends ViewCommand<FeedbackView> {

        public final boolean enabled;

        SetNextButtonStateCommand(boolean enabled) {
            super("setNextButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(FeedbackView feedbackView) {
            feedbackView.setButtonEnabled(enabled);
        }
    }

    /**
     * Not stored, so no replay.
     */
    public class CompleteStepCommand extends ViewCommand<FeedbackView> {

        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(FeedbackView feedbackView) {
            feedbackView.showResult(step);
        }
    }

    /**
     * Carries the loading flag for replay.
     */
    public class SetLoadingStateCommand extends ViewCommand<FeedbackView> {
        public final boolean isLoading;

        SetLoadingStateCommand(boolean isLoading) {
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
        }

        @Override
        public void apply(FeedbackView feedbackView) {
            feedbackView.setLoading(isLoading);
        }
    }

    /**
     * Takes no arguments and is shown once per call.
     */
    public class ShowErrorMessageCommand extends ViewCommand<FeedbackView> {

        ShowErrorMessageCommand() {
            super("showErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FeedbackView feedbackView) {
            feedbackView.showErrorMessage();
        }
    }
}
