/*
 * Relays completeStep through Moxy's view state. The call is wrapped in a command, passed to
 * viewCommands.beforeApply, sent to every attached view and then marked with afterApply.
 * SkipStrategy keeps no command for replay, so a view that attaches later never sees a step
 * completed before it arrived.
 */
package step.view.state;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import scope.ScopeResult;

public class CompleteStepViewState extends MvpViewState<CompleteStepView> implements CompleteStepView {
    @Override
    public void completeStep(ScopeResult step) {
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
        public final ScopeResult step;

        CompleteStepCommand(ScopeResult step) {
            super("completeStep", SkipStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(CompleteStepView view) {
            view.completeStep(step);
        }
    }
}
