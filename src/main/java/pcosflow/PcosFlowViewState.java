/*
 * Moxy view state for the PCOS question block view, whose steps arrive as OnBoardingStep values.
 * The presenter calls these methods, and each one wraps its call in a command, hands it to the
 * command queue, forwards it to every attached view, then tells the queue the command ran. A
 * command that finds no view returns before afterApply, so whether it reaches a later view depends
 * only on whether its strategy queued it.
 */
package pcosflow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import pcossteps.OnBoardingStep;

/**
 * Step and close commands wait for a view and run once. The result command is never stored.
 */
public class PcosFlowViewState extends MvpViewState<PcosFlowView> implements PcosFlowView {
    @Override
    public void showStep(OnBoardingStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // beforeApply must come before the hasNotView check, so the strategy can queue the command
        // even when no view is attached to receive it.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosFlowView view : views) {
            view.showStep(step);
        }

        // For a one-execution command, afterApply drops it from the queue, so a view that attaches
        // later does not see this step again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosFlowView view : views) {
            view.hideStep();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(ScopeResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        // The skip strategy adds nothing here, so a result sent while no view is attached is lost
        // rather than delivered later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosFlowView view : views) {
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

        for (PcosFlowView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<PcosFlowView> {
        public final OnBoardingStep step;

        ShowStepCommand(OnBoardingStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(PcosFlowView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<PcosFlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PcosFlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<PcosFlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PcosFlowView view) {
            view.showResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<PcosFlowView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PcosFlowView view) {
            view.close();
        }
    }
}
