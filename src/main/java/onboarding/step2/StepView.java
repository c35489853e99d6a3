package onboarding.step2;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StepViewState records commands for; one method per command. */
public interface StepView extends MvpView {
   @StateStrategyType(SkipStrategy.class)
   void completeStep(OnBoardingStepResult step);
}
