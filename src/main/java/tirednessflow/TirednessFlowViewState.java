/*
 * Each call becomes a command that is shown to the command queue first and then run on every
 * attached view; afterApply runs only when views ran it. Commands whose strategy keeps them stay
 * queued while no view is attached and are replayed in call order to the next view that attaches.
 */
package tirednessflow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import tirednesssteps.TirednessFlowStep;

/**
 * Step and close commands wait for a view and run once. The result command is never stored.
 */
public class TirednessFlowViewState extends MvpViewState<TirednessFlowView> implements TirednessFlowView {
    @Override
    public void showStep(TirednessFlowStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // Called before the view check so that a step shown while detached is still queued.
        viewCommands.beforeApply(command);

        // With no view, afterApply is skipped, so a kept command is not marked as done and waits
        // for a view.
        if (hasNotView()) {
            return;
        }

        for (TirednessFlowView view : views) {
            view.showStep(step);
        }

        // Lets OneExecutionStateStrategy drop the command once the attached views have run it.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessFlowView view : views) {
            view.hideStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult result) {
        // The queue ignores this command, so a result sent while no view is attached reaches no
        // view.
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessFlowView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessFlowView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Holds the step so that a replay shows the same step that was passed in.
     */
    public class ShowStepCommand extends ViewCommand<TirednessFlowView> {
        public final TirednessFlowStep step;

        ShowStepCommand(TirednessFlowStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(TirednessFlowView view) {
            view.showStep(step);
        }
    }

    /**
     * Queued like showStep, so a hide that follows a show while detached is replayed after it, in
     * that order.
     */
    public class HideStepCommand extends ViewCommand<TirednessFlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessFlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<TirednessFlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TirednessFlowView view) {
            view.showResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<TirednessFlowView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessFlowView view) {
            view.close();
        }
    }
}
