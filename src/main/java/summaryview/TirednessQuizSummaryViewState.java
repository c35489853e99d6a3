/*
 * Forwards the tiredness summary view's two calls through Moxy's command queue: each builds a
 * command, lets its strategy record it, calls every attached view and then finishes it with
 * afterApply.
 */
package summaryview;

import app.tiredness.TirednessLevel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import stepresult.StepResult;

/**
 * The level is kept for a view attached later; the step result runs once.
 */
public class TirednessQuizSummaryViewState extends MvpViewState<TirednessQuizSummaryView> implements TirednessQuizSummaryView {
    @Override
    public void showResult(TirednessLevel result) {
        ShowResultCommand command = new ShowResultCommand(result);
        // Under AddToEndSingleStrategy a second showResult replaces the first, so a replay shows
        // one level, the latest.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessQuizSummaryView view : views) {
            view.showResult(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void completeStep(StepResult result) {
        CompleteStepCommand command = new CompleteStepCommand(result);
        // OneExecutionStateStrategy queues the command and afterApply removes it once a view has
        // received it; with no view attached it waits in the queue and runs on the next attach
        // only.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessQuizSummaryView view : views) {
            view.completeStep(result);
        }

        viewCommands.afterApply(command);
    }

    public class ShowResultCommand extends ViewCommand<TirednessQuizSummaryView> {
        public final TirednessLevel result;

        ShowResultCommand(TirednessLevel result) {
            super("showResult", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TirednessQuizSummaryView view) {
            view.showResult(result);
        }
    }

    public class CompleteStepCommand extends ViewCommand<TirednessQuizSummaryView> {
        public final StepResult result;

        CompleteStepCommand(StepResult result) {
            // The constructors are package-private, so these commands are built only within this
            // package.
            super("completeStep", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TirednessQuizSummaryView view) {
            view.completeStep(result);
        }
    }
}
