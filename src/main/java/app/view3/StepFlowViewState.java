/*
 * Forwards StepView calls to the attached views and queues them through Moxy for views that attach
 * later. Each method wraps its arguments in a command and applies the command's strategy with
 * beforeApply. It then calls every view in views and finishes with afterApply; with no view
 * attached it returns before the loop. showStep and showLoader use OneExecutionStateStrategy, so a
 * call made while detached waits in the queue and runs once on the next attach. showResult uses
 * SkipStrategy and is dropped when no view is attached.
 */
package app.view3;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import onboarding.question4.OnboardingQuestion;

public class StepFlowViewState extends MvpViewState<StepView> implements StepView {
    @Override
    public void showResult(OnBoardingStepResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StepView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoader() {
        // showLoader is recorded as ShowPreviousStepCommand under the tag showPreviousStep;
        // replaying it calls showLoader.
        ShowPreviousStepCommand command = new ShowPreviousStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StepView view : views) {
            view.showLoader();
        }

        // For a one-execution command, afterApply removes it from the queue once the views have
        // run it, so it is not replayed on the next attach.
        viewCommands.afterApply(command);
    }

    @Override
    public void showStep(OnboardingQuestion step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (StepView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<StepView> {
        public final OnboardingQuestion step;

        ShowStepCommand(OnboardingQuestion step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepView view) {
            view.showStep(step);
        }
    }

    public class ShowPreviousStepCommand extends ViewCommand<StepView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StepView view) {
            view.showLoader();
        }
    }

    public class CompleteStepCommand extends ViewCommand<StepView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepView view) {
            view.showResult(step);
        }
    }
}
