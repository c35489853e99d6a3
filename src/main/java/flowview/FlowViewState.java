/*
 * Moxy view state for the pregnancy-planning onboarding flow. Each of its three methods builds a
 * command, lets the strategy record it and stops if no view is attached; otherwise it calls every
 * attached view and then lets the strategy settle the command. Steps shown or hidden while
 * detached are replayed in the order they were called.
 */
package flowview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import flowstep.FlowStep;

/**
 * Step commands wait for a view and run once. The result command is never stored.
 */
public class FlowViewState extends MvpViewState<FlowView> implements FlowView {
    @Override
    public void showStep(FlowStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        // Returning here leaves the step command queued for the next view that attaches.
        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.showStep(step);
        }

        // The one-execution strategy removes the command once delivered, so reattaching does not
        // show the step again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.hideStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<FlowView> {
        /**
         * Public and final, so the stored command holds the step until it is replayed.
         */
        public final FlowStep step;

        ShowStepCommand(FlowStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(FlowView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<FlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<FlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(FlowView view) {
            view.showResult(result);
        }
    }
}
