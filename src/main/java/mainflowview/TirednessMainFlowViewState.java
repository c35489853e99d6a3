/*
 * Moxy view state for the tiredness main flow: a presenter talks to this object instead of the
 * view, and each call becomes a command that viewCommands queues by its strategy before it is
 * passed to every attached view. showStep, hideStep and showResult come from BaseMvpView and close
 * comes from TirednessMainFlowView. All four follow the same order: beforeApply, then the view
 * check, then the live calls, then afterApply. Moxy replays the queue to each view as it attaches.
 */
package mainflowview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import mainflowstep.TirednessMainFlowStep;

/**
 * Step and close commands wait for a view and run once. The result command is never stored.
 */
public class TirednessMainFlowViewState extends MvpViewState<TirednessMainFlowView> implements TirednessMainFlowView {
    @Override
    public void showStep(TirednessMainFlowStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // beforeApply runs before the view check, so under OneExecutionStateStrategy the step is
        // queued even when no view is attached.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply and leaves the command queued, so Moxy replays it to the
        // next view that attaches and then removes it.
        if (hasNotView()) {
            return;
        }

        for (TirednessMainFlowView view : views) {
            view.showStep(step);
        }

        // Once the step has been delivered live, afterApply removes the command, so a view
        // attaching later does not get the same step again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessMainFlowView view : views) {
            view.hideStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        // With no view, the result is dropped, because SkipStrategy keeps nothing to replay.
        if (hasNotView()) {
            return;
        }

        for (TirednessMainFlowView view : views) {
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

        for (TirednessMainFlowView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<TirednessMainFlowView> {
        public final TirednessMainFlowStep step;

        ShowStepCommand(TirednessMainFlowStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(TirednessMainFlowView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<TirednessMainFlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessMainFlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<TirednessMainFlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TirednessMainFlowView view) {
            view.showResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<TirednessMainFlowView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessMainFlowView view) {
            view.close();
        }
    }
}
