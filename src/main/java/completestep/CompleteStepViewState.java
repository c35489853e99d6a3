/*
 * Moxy view state for CompleteStepView with a single command. completeStep is passed to every
 * attached view and is never stored under SkipStrategy, so a view that is not attached at call
 * time never sees that result.
 */
package completestep;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class CompleteStepViewState extends MvpViewState<CompleteStepView> implements CompleteStepView {
    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CompleteStepView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(command);
    }

    public class CompleteStepCommand extends ViewCommand<CompleteStepView> {
        /**
         * Kept only so apply can pass the same result object back to a view.
         */
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(CompleteStepView view) {
            view.completeStep(step);
        }
    }
}
