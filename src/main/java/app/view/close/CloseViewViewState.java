/*
 * Moxy view state for CloseView: each call wraps its arguments in a command, hands it to the
 * command queue before checking for views, delivers it to every attached view, then reports it
 * applied. Showing a step, hiding it and closing stay queued while no view is attached and are
 * dropped once delivered; a result shown with no view attached is lost.
 */
package app.view.close;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import scope.ScopeResult;
import r20.ContentBlock;

/**
 * Step and close commands wait for a view and run once. The result command is never stored.
 */
public class CloseViewViewState extends MvpViewState<CloseView> implements CloseView {
    @Override
    public void showStep(ContentBlock step) {
        ShowStepCommand command = new ShowStepCommand(step);
        // Recording comes first, so the command is queued even when the check below returns early;
        // with no view, showStep(A), hideStep() and close() are all kept and replayed in that
        // order on attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CloseView view : views) {
            view.showStep(step);
        }

        // For the one-execution strategy this removes the command from the queue, so a view that
        // attaches later does not see it again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideStep() {
        HideStepCommand command = new HideStepCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (CloseView view : views) {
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

        for (CloseView view : views) {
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

        for (CloseView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    public class ShowStepCommand extends ViewCommand<CloseView> {
        public final ContentBlock step;

        ShowStepCommand(ContentBlock step) {
            super("showStep", OneExecutionStateStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(CloseView view) {
            view.showStep(step);
        }
    }

    public class HideStepCommand extends ViewCommand<CloseView> {
        HideStepCommand() {
            super("hideStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CloseView view) {
            view.hideStep();
        }
    }

    public class ShowResultCommand extends ViewCommand<CloseView> {
        public final ScopeResult result;

        ShowResultCommand(ScopeResult result) {
            // The skip strategy stores nothing, so this command is only ever run by the direct
            // loop in showResult.
            super("showResult", SkipStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(CloseView view) {
            view.showResult(result);
        }
    }

    public class CloseCommand extends ViewCommand<CloseView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CloseView view) {
            view.close();
        }
    }
}
