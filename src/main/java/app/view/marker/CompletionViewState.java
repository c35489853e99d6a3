/*
 * Moxy view state for MarkerView. Each showResult call is wrapped in a command and passed through
 * the command queue. It is then forwarded to every currently attached view.
 */
package app.view.marker;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class CompletionViewState extends MvpViewState<MarkerView> implements MarkerView {

    public class CompleteStepCommand extends ViewCommand<MarkerView> {
        public final OnBoardingStepResult completion;

        CompleteStepCommand(OnBoardingStepResult completion) {
            super("completeStep", SkipStrategy.class);
            this.completion = completion;
        }

        @Override
        public void apply(MarkerView mvpView) {
            mvpView.showResult(completion);
        }
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        // The command uses SkipStrategy, so it is not kept for views that attach later. With no
        // view attached, the result is dropped.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, which matters only for strategies that keep commands.
        if (hasNotView())
            return;

        for (MarkerView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }
}
