/*
 * Each call becomes a command that the queue sees first and that then runs on every attached view,
 * with afterApply only after views ran it. A view that attaches later gets, in call order, the
 * newest level plus any result or close that no view has run yet.
 */
package tirednessquiz;

import app.tiredness.TirednessLevel;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import stepresult.StepResult;

/**
 * The level is kept for a view attached later; the step result and the close run once.
 */
public class TirednessQuizSummaryViewState extends MvpViewState<TirednessQuizSummaryStepView> implements TirednessQuizSummaryStepView {
    @Override
    public void showTirednessType(TirednessLevel tirednessType) {
        ShowTirednessTypeCommand command = new ShowTirednessTypeCommand(tirednessType);
        // AddToEndSingleStrategy removes any earlier level command: showTirednessType(A) then
        // showTirednessType(B) with no view attached leaves only B queued, placed at the end.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TirednessQuizSummaryStepView view : views) {
            view.showTirednessType(tirednessType);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void sendStepResult(StepResult result) {
        SendStepResultCommand command = new SendStepResultCommand(result);
        viewCommands.beforeApply(command);

        // With no view the result stays queued and is sent once a view attaches; afterApply is not
        // reached, so it is not removed yet.
        if (hasNotView()) {
            return;
        }

        for (TirednessQuizSummaryStepView view : views) {
            view.sendStepResult(result);
        }

        // Removes the result command from the queue now that the views have received it.
        viewCommands.afterApply(command);
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        // A close made while detached is replayed after an earlier queued result, so that result
        // is sent before the screen closes.
        if (hasNotView()) {
            return;
        }

        for (TirednessQuizSummaryStepView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowTirednessTypeCommand extends ViewCommand<TirednessQuizSummaryStepView> {
        public final TirednessLevel tirednessType;

        ShowTirednessTypeCommand(TirednessLevel tirednessType) {
            super("showTirednessType", AddToEndSingleStrategy.class);
            this.tirednessType = tirednessType;
        }

        @Override
        public void apply(TirednessQuizSummaryStepView view) {
            view.showTirednessType(tirednessType);
        }
    }

    public class SendStepResultCommand extends ViewCommand<TirednessQuizSummaryStepView> {
        public final StepResult result;

        SendStepResultCommand(StepResult result) {
            super("sendStepResult", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(TirednessQuizSummaryStepView view) {
            view.sendStepResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<TirednessQuizSummaryStepView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessQuizSummaryStepView view) {
            view.close();
        }
    }
}
