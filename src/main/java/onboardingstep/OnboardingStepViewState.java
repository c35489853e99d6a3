/*
 * Moxy view state that stands between a presenter and its OnboardingStepView instances: each
 * interface method wraps its call in a ViewCommand, records it with viewCommands, delivers it to
 * every attached view, then calls afterApply. The strategy class given to each command decides
 * whether it is kept for views that attach later.
 */
package onboardingstep;

import androidx.annotation.NonNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.onboarding.toolbar.OnBoardingStepResult;

import app.onboarding.OnboardingStep;

public class OnboardingStepViewState extends MvpViewState<OnboardingStepView> implements OnboardingStepView {

    @Override
    public void completeStep(@NonNull OnBoardingStepResult payload) {
        CompleteStepCommand completeStepCommand =
                new CompleteStepCommand(payload);
        // beforeApply runs before the view check so the queue is updated even with no view; with
        // SkipStrategy the command is not stored, so a completeStep issued while no view is
        // attached is dropped.
        viewCommands.beforeApply(completeStepCommand);

        // With no attached view the method ends here and afterApply is not reached; any replay to
        // a later view is left to the strategy.
        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.completeStep(payload);
        }

        viewCommands.afterApply(completeStepCommand);
    }

    public class CompleteStepCommand extends ViewCommand<OnboardingStepView> {
        public final OnBoardingStepResult payload;

        CompleteStepCommand(OnBoardingStepResult payload) {
            super("completeStep", SkipStrategy.class);
            this.payload = payload;
        }

        @Override
        public void apply(OnboardingStepView view) {
            view.completeStep(payload);
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand =
                new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    public class CloseCommand extends ViewCommand<OnboardingStepView> {

        CloseCommand() {
            // OneExecutionStateStrategy keeps the command until it has been applied once, so a
            // close sent while detached still runs on the next attach but is not repeated after
            // that.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingStepView view) {
            view.close();
        }
    }

    @Override
    public void showPreviousStep() {
        ShowPreviousStepCommand showPreviousStepCommand =
                new ShowPreviousStepCommand();
        viewCommands.beforeApply(showPreviousStepCommand);

        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.showPreviousStep();
        }

        viewCommands.afterApply(showPreviousStepCommand);
    }

    public class ShowPreviousStepCommand extends ViewCommand<OnboardingStepView> {

        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingStepView view) {
            view.showPreviousStep();
        }
    }

    @Override
    public void showStep(@NonNull OnboardingStep step) {
        ShowStepCommand showStepCommand =
                new ShowStepCommand(step);
        viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) return;

        for (OnboardingStepView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(showStepCommand);
    }

    public class ShowStepCommand extends ViewCommand<OnboardingStepView> {
        public final OnboardingStep step;

        ShowStepCommand(OnboardingStep step) {
            // As with close and showPreviousStep, a showStep issued with no view is kept and
            // applied once when a view attaches; if several are queued, they replay in the order
            // they were issued.
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnboardingStepView view) {
            view.showStep(step);
        }
    }
}
