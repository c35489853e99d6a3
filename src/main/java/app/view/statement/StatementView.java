package app.view.statement;

import assessment.Assessment;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StatementViewState records commands for; one method per command. */
public interface StatementView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFlow(Assessment assessment);
}
