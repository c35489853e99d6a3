/*
 * Moxy view state for OnboardingView that forwards completeStep to every attached view. Each call
 * is wrapped in a command and passed through the command queue around delivery.
 */
package app.mvp.viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {

    public class CompleteStepCommand extends ViewCommand<OnboardingView> {
        public final ScopeResult step;

        CompleteStepCommand(ScopeResult step) {
            // Under SkipStrategy Moxy does not keep the command, so a view that attaches later
            // never replays a missed completeStep.
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnboardingView view) {
            view.completeStep(this.step);
        }
    }

    @Override
    public void completeStep(ScopeResult scopeResult) {
        CompleteStepCommand command = new CompleteStepCommand(scopeResult);
        // beforeApply runs before the no-view check, so the strategy still sees commands sent
        // while no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached the step result is dropped, and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        for (OnboardingView view : this.views) {
            view.completeStep(scopeResult);
        }
        this.viewCommands.afterApply(command);
    }
}
