/*
 * Forwards two navigation calls to attached TirednessView instances through Moxy view commands,
 * and the two calls differ when no view is attached. showNextStep stays queued until a view has
 * run it once. close is never stored, so it reaches only the views attached at the moment of the
 * call.
 */
package app.showflow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ShowFlowViewState extends MvpViewState<TirednessView> implements TirednessView {

    public class ShowFlowCommand extends ViewCommand<TirednessView> {
        ShowFlowCommand() {
            // OneExecutionStateStrategy keeps this command queued until afterApply runs after
            // delivery, so a step requested while no view is attached runs once when a view
            // attaches.
            super("showFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TirednessView mvpView) {
            mvpView.showNextStep();
        }
    }

    @Override
    public void showNextStep() {
        ShowFlowViewState.ShowFlowCommand showFlowCommand = new ShowFlowViewState.ShowFlowCommand();
        viewCommands.beforeApply(showFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (TirednessView view : views) {
            view.showNextStep();
        }

        // Removes the delivered command so that a view which reattaches does not repeat the step.
        viewCommands.afterApply(showFlowCommand);
    }

    public class CloseCommand extends ViewCommand<TirednessView> {
        CloseCommand() {
            // SkipStrategy stores nothing, so close called while no view is attached is dropped
            // and never replayed.
            super("close", SkipStrategy.class);
        }

        @Override
        public void apply(TirednessView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) {
            return;
        }

        for (TirednessView view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }
}
