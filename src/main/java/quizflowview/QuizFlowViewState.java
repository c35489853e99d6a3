/*
 * Moxy's state for the quiz flow screen. Each QuizFlowView call builds a command, hands it to
 * viewCommands and forwards it to every attached view, and then the command's strategy settles
 * whether it stays queued. The strategy named in each command's constructor decides what a view
 * that attaches later gets replayed.
 */
package quizflowview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import quizflowstep.QuizFlowStep;

/**
 * Step and close commands wait for a view and run once. The result command is never stored.
 */
public class QuizFlowViewState extends MvpViewState<QuizFlowView> implements QuizFlowView {
    @Override
    public void showStep(QuizFlowStep step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // The command goes to the strategy before the view check, so with the one-execution
        // strategy a call made while no view is attached stays queued and is applied when a view
        // attaches.
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped as well, so a queued command is not cleared
        // here.
        if (hasNotView()) {
            return;
        }

        for (QuizFlowView view : views) {
            view.showStep(step);
        }

        // This runs only after the call has reached the views. For the one-execution strategy this
        // is where the command leaves the queue, so a later attach does not replay it.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (QuizFlowView view : views) {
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

        for (QuizFlowView view : views) {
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

        for (QuizFlowView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<QuizFlowView> {
        public final QuizFlowStep step;

        ShowStepCommand(QuizFlowStep step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(QuizFlowView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<QuizFlowView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuizFlowView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<QuizFlowView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            // The skip strategy keeps nothing, so a result sent while no view is attached is lost
            // and is not shown later.
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(QuizFlowView view) {
            view.showResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<QuizFlowView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QuizFlowView view) {
            view.close();
        }
    }
}
