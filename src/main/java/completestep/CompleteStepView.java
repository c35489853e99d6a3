package completestep;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that CompleteStepViewState records commands for; one method per command. */
public interface CompleteStepView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult step);
}
