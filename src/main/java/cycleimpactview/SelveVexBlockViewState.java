package cycleimpactview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import selvevex.SelveVexBlockStep;

/**
 * Step commands wait for a view and run once. The result command is never stored.
 */
public class SelveVexBlockViewState extends MvpViewState<SelveVexBlockView> implements SelveVexBlockView {
    @Override
    public void showStep(SelveVexBlockStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SelveVexBlockView view : views) {
            view.showStep(step);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (SelveVexBlockView view : views) {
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

        for (SelveVexBlockView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<SelveVexBlockView> {
        public final SelveVexBlockStep step;

        ShowStepCommand(SelveVexBlockStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(SelveVexBlockView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<SelveVexBlockView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SelveVexBlockView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<SelveVexBlockView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(SelveVexBlockView view) {
            view.showResult(result);
        }
    }
}
