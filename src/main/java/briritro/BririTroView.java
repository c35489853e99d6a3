/*
 * Moxy view of an onboarding step: go back, show a step, or hand over a result.
 */
package briritro;

import app.onboarding.OnboardingStep;
import scope.ScopeResult;
import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that BririTroViewState records commands for; one method per command. */
public interface BririTroView extends MvpView {
    /**
     * Replayed to a view that attaches later, then dropped once applied.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPreviousStep();

    /**
     * Never stored, so only views attached at the time of the call receive it.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(ScopeResult result);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStep(OnboardingStep step);
}
