/*
 * Forwards showMode calls to attached ModeViews through a Moxy command queue, holding the command
 * while no view is attached.
 */
package app.flow.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.launch.LaunchMode;

public class FlowViewState extends MvpViewState<ModeView> implements ModeView {

    @Override
    public void showMode(LaunchMode flow) {
        ShowFlowCommand command = new ShowFlowCommand(flow);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ModeView view : views) {
            view.showMode(flow);
        }
        viewCommands.afterApply(command);
    }

    public class ShowFlowCommand extends ViewCommand<ModeView> {
        public final LaunchMode flow;

        ShowFlowCommand(LaunchMode flow) {
            // OneExecutionStateStrategy queues the command in beforeApply and drops it in
            // afterApply, so a mode is shown once, either now or on the next attach.
            super("showMode", OneExecutionStateStrategy.class);
            this.flow = flow;
        }

        @Override
        public void apply(ModeView mvpView) {
            mvpView.showMode(flow);
        }
    }
}
