/*
 * Moxy view state that records a showFlow call as a command and forwards it to every attached
 * StatementView. beforeApply runs even with no view attached, so the command can be delivered
 * later; OneExecutionStateStrategy drops it once executed.
 */
package app.view.statement;

import assessment.Assessment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StatementViewState extends MvpViewState<StatementView> implements StatementView {
    @Override
    public void showFlow(Assessment assessment) {
        ShowFlowCommand startFlowCommand = new ShowFlowCommand(assessment);
        viewCommands.beforeApply(startFlowCommand);

        // Returning here skips afterApply, leaving the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }

        for (StatementView view : views) {
            view.showFlow(assessment);
        }

        viewCommands.afterApply(startFlowCommand);
    }

    /**
     * Holds the Assessment so the call can be replayed to a view later.
     */
    public class ShowFlowCommand extends ViewCommand<StatementView> {
        public final Assessment flow;

        ShowFlowCommand(Assessment flow) {
            super("showFlow", OneExecutionStateStrategy.class);
            this.flow = flow;
        }

        @Override
        public void apply(StatementView mvpView) {
            mvpView.showFlow(flow);
        }
    }
}
