/*
 * Moxy view state for StepContractView driving the onboarding step flow. Each call becomes a
 * command offered to viewCommands, goes no further when no view is attached, and otherwise runs on
 * every attached view before afterApply. The navigation commands showStep and showPreviousStep use
 * OneExecutionStateStrategy, while completeStep uses SkipStrategy.
 */
package app.view.onboardingflow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.step.BriravikStep;
import app.onboarding.toolbar.OnBoardingStepResult;

public class StepFlowViewState extends MvpViewState<StepContractView> implements StepContractView {
    @Override
    public void completeStep(OnBoardingStepResult step) {
        CompleteStepCommand completeStepCommand =
                new CompleteStepCommand(step);
        viewCommands.beforeApply(completeStepCommand);

        if (hasNotView()) return;

        for (StepContractView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    @Override
    public void showPreviousStep() {
        ShowPreviousStepCommand showPreviousStepCommand =
                new ShowPreviousStepCommand();
        viewCommands.beforeApply(showPreviousStepCommand);

        // The queued command survives this return and runs once when a view attaches, then leaves
        // the queue.
        if (hasNotView()) return;

        for (StepContractView view : views) {
            view.showPreviousStep();
        }

        viewCommands.afterApply(showPreviousStepCommand);
    }

    @Override
    public void showStep(BriravikStep step) {
        ShowStepCommand showStepCommand =
                new ShowStepCommand(step);
        viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) return;

        for (StepContractView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(showStepCommand);
    }

    /**
     * OneExecutionStateStrategy queues the step and removes it after it is applied, so a step
     * requested while detached is shown once on attach and not again on later reattaches.
     */
    public class ShowStepCommand
            extends ViewCommand<StepContractView> {
        public final BriravikStep step;

        ShowStepCommand(BriravikStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepContractView mvpView) {
            mvpView.showStep(step);
        }
    }

    /**
     * Carries no data; each queued call runs once, so two back requests while detached give two
     * showPreviousStep calls on attach.
     */
    public class ShowPreviousStepCommand
            extends ViewCommand<StepContractView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StepContractView mvpView) {
            mvpView.showPreviousStep();
        }
    }

    /**
     * SkipStrategy: never queued, so completing a step with no view attached has no effect on any
     * view.
     */
    public class CompleteStepCommand
            extends ViewCommand<StepContractView> {
        public final OnBoardingStepResult step;

        CompleteStepCommand(OnBoardingStepResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(StepContractView mvpView) {
            mvpView.completeStep(step);
        }
    }
}
