/*
 * completeStep reaches only the views attached at the time. showPreviousStep and showStep run once
 * each; one made with no view attached waits for the next view, then is dropped.
 */
package aitype;

import app.onboarding.toolbar.OnBoardingStepResult;
import onboarding.question.CycleImpactStep;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StepViewState records commands for; one method per command. */
public interface AiTypeStateView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult step);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPreviousStep();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStep(CycleImpactStep step);
}
