/*
 * Moxy view state with a single command: a step result is wrapped, passed to the command queue
 * under SkipStrategy so it is never stored, and forwarded to every MarkerView attached at that
 * moment. With no views attached the result is dropped, and nothing is replayed when a view
 * attaches later.
 */
package app.onboarding.step3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

public class StepViewState extends MvpViewState<MarkerView> implements MarkerView {

    @Override
    public void showResult(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MarkerView view : views) {
            view.showResult(step);
        }

        viewCommands.afterApply(command);
    }
    public class CompleteStepCommand extends ViewCommand<MarkerView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(MarkerView view) {
            view.showResult(step);
        }
    }
}
