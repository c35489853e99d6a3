package onboarding.view.state;

import app.onboarding.statement.Statement;
import scope.ScopeResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that OnboardingViewState records commands for; one method per command. */
public interface OnboardingView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(ScopeResult step);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setStatement(Statement statement);
}
