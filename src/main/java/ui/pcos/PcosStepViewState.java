/*
 * Sits between a presenter and its attached PcosStepView instances. Each method wraps its argument
 * in a command, lets the command queue record it, forwards the call to every attached view, and
 * then reports it as applied. The strategy class each command names decides what the queue keeps.
 */
package ui.pcos;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.pcos.PcosLevel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;

/**
 * The level command keeps only its last call for a view that attaches later; the result commands
 * are never stored.
 */
public class PcosStepViewState extends MvpViewState<PcosStepView> implements PcosStepView {
    @Override
    public void showPcosLevel(PcosLevel level) {
        ShowPcosLevelCommand command = new ShowPcosLevelCommand(level);
        // beforeApply runs even when no view is attached, so the strategy can keep the command for
        // a view that attaches later. The early return below skips only the live calls and
        // afterApply.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosStepView view : views) {
            view.showPcosLevel(level);
        }

        // afterApply tells the strategy the command has run, so it can keep or drop it.
        viewCommands.afterApply(command);
    }

    @Override
    public void completeStep(ScopeResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosStepView view : views) {
            view.completeStep(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResult(OnBoardingStepResult result) {
        ShowResultCommand command = new ShowResultCommand(result);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PcosStepView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowPcosLevelCommand extends ViewCommand<PcosStepView> {
        public final PcosLevel level;

        ShowPcosLevelCommand(PcosLevel level) {
            // The tag and the strategy let the queue replace an earlier level command: after two
            // calls, a newly attached view replays only the second level.
            super("showPcosLevel", AddToEndSingleStrategy.class);
            this.level = level;
        }

        @Override
        public void apply(PcosStepView view) {
            view.showPcosLevel(level);
        }
    }

    public class CompleteStepCommand extends ViewCommand<PcosStepView> {
        public final ScopeResult result;

        CompleteStepCommand(ScopeResult result) {
            // With SkipStrategy the command is never kept, so a completeStep sent while no view is
            // attached is lost.
            super("completeStep", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PcosStepView view) {
            view.completeStep(result);
        }
    }

    public class ShowResultCommand extends ViewCommand<PcosStepView> {
        public final OnBoardingStepResult result;

        ShowResultCommand(OnBoardingStepResult result) {
            // showResult is inherited from a supertype of PcosStepView but uses the same skip
            // strategy, so it is not replayed either.
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(PcosStepView view) {
            view.showResult(result);
        }
    }
}
