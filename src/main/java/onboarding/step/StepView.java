/*
 * Moxy view contract whose annotations decide replay: showAlertAndPause and updateProgress keep
 * only their latest call for views that attach later, while completeStep is never kept.
 */
package onboarding.step;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.progress.ProgressStep;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StepViewState records commands for; one method per command. */
public interface StepView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAlertAndPause(ProgressStep alert);

    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult data);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateProgress(int step, int totalSteps, long duration);
}
