package app.mvp.viewstate;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import scope.ScopeResult;

/** The view that OnboardingViewState records commands for; one method per command. */
public interface OnboardingView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(ScopeResult scopeResult);
}
