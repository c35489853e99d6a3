package step.view.state;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import scope.ScopeResult;

/** The view that CompleteStepViewState records commands for; one method per command. */
public interface CompleteStepView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(ScopeResult step);
}
