/*
 * Moxy view state for OnboardingView that turns hideStep, showStep and showResult into commands,
 * queues each according to its strategy and forwards the call to every attached view. Showing and
 * hiding steps use OneExecutionStateStrategy, so with no view attached they stay queued and run
 * once on the next view that attaches, then leave the queue. Results use SkipStrategy and reach
 * only views attached at the moment of the call.
 */
package onboarding4;

import app.period.state.PeriodState;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {
    @Override
    public void hideStep() {
        ShowPreviousStepCommand command = new ShowPreviousStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OnboardingView view : views) {
            view.hideStep();
        }
        // afterApply lets OneExecutionStateStrategy drop the command now that the attached views
        // have run it, so it is not replayed when a view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult completedStep) {
        CompleteStepCommand command = new CompleteStepCommand(
                completedStep);
        // SkipStrategy stores nothing, so a result sent while no view is attached is never
        // delivered later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OnboardingView view : views) {
            view.showResult(completedStep);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showStep(PeriodState step) {
        ShowStepCommand command = new ShowStepCommand(
                step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }
        for (OnboardingView view : views) {
            view.showStep(step);
        }
        viewCommands.afterApply(command);
    }


    public class ShowStepCommand extends ViewCommand<OnboardingView> {
        public final PeriodState step;

        ShowStepCommand(PeriodState step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnboardingView view) {
            view.showStep(step);
        }
    }

    public class ShowPreviousStepCommand extends ViewCommand<OnboardingView> {
        ShowPreviousStepCommand() {
            super("showPreviousStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OnboardingView view) {
            view.hideStep();
        }
    }

    public class CompleteStepCommand extends ViewCommand<OnboardingView> {
        public final ScopeResult completedStep;

        CompleteStepCommand(ScopeResult completedStep) {
            super("completeStep", SkipStrategy.class);
            this.completedStep = completedStep;
        }

        @Override
        public void apply(OnboardingView view) {
            view.showResult(completedStep);
        }
    }
}
