/*
 * Stands between the presenter and the attached CycleImpactBlockView instances: each call becomes
 * a command, is handed to Moxy's command queue, and, if any view is attached, is then applied to
 * every one of them directly. Views that attach later get back whatever the queue still holds, in
 * order. Which commands stay is chosen by the strategy class each command passes to its
 * constructor.
 */
package cycleimpactview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import selvevex.CycleImpactBlockStep;

/**
 * Step commands wait for a view and run once. The result command is never stored.
 */
public class CycleImpactBlockViewState extends MvpViewState<CycleImpactBlockView> implements CycleImpactBlockView {
    @Override
    public void showStep(CycleImpactBlockStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // beforeApply runs even with no view attached, so the strategy can queue the step for a
        // view that attaches later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleImpactBlockView view : views) {
            view.showStep(step);
        }

        // Reached only after views got the call; here the one-execution strategy drops the
        // command, so a reattached view doesn't see the step again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        // Example: showStep(A) then hideStep() while detached leaves both queued, and an attaching
        // view gets showStep(A) then hideStep(), each once.
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CycleImpactBlockView view : views) {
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

        for (CycleImpactBlockView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<CycleImpactBlockView> {
        public final CycleImpactBlockStep step;

        ShowStepCommand(CycleImpactBlockStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(CycleImpactBlockView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<CycleImpactBlockView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CycleImpactBlockView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<CycleImpactBlockView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CycleImpactBlockView view) {
            view.showResult(result);
        }
    }
}
