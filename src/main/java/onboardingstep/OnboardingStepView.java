/*
 * Moxy view contract for one onboarding step. completeStep is never replayed to a view that
 * attaches later. close, showPreviousStep and showStep wait for a view if none is attached, run
 * once, and are then dropped.
 */
package onboardingstep;

import androidx.annotation.NonNull;
import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding.OnboardingStep;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that OnboardingStepViewState records commands for; one method per command. */
public interface OnboardingStepView extends MvpView {
    @StateStrategyType(SkipStrategy.class)
    void completeStep(@NonNull OnBoardingStepResult payload);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void close();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPreviousStep();

    /**
     * Each call is queued separately, so several pending calls all run in order.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStep(@NonNull OnboardingStep step);
}
