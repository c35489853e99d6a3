/*
 * Relays onboarding view calls through Moxy's view state. Each method wraps its arguments in a
 * command, records it with viewCommands.beforeApply, forwards the call to every attached view,
 * then marks it applied with afterApply. setStatement uses AddToEndSingleStrategy, so only the
 * latest statement is kept and replayed to views that attach later. completeStep uses
 * SkipStrategy, so it reaches only the views attached at that moment.
 */
package onboarding.view.state;

import app.onboarding.statement.Statement;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

public class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {
    @Override
    public void completeStep(ScopeResult step) {
        CompleteStepCommand command = new CompleteStepCommand(step);
        viewCommands.beforeApply(command);

        // With no view attached, beforeApply has already run and its strategy decides what is
        // kept, while the view calls and afterApply are skipped.
        if (hasNotView()) {
            return;
        }

        for (OnboardingView view : views) {
            view.completeStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setStatement(Statement statement) {
        SetStatementCommand command = new SetStatementCommand(statement);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (OnboardingView view : views) {
            view.setStatement(statement);
        }

        viewCommands.afterApply(command);
    }

    public class SetStatementCommand extends ViewCommand<OnboardingView> {
        public final Statement statement;

        SetStatementCommand(Statement statement) {
            super("setStatement", AddToEndSingleStrategy.class);
            this.statement = statement;
        }

        @Override
        public void apply(OnboardingView view) {
            view.setStatement(statement);
        }
    }

    public class CompleteStepCommand extends ViewCommand<OnboardingView> {
        public final ScopeResult step;

        CompleteStepCommand(ScopeResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(OnboardingView view) {
            view.completeStep(step);
        }
    }
}
