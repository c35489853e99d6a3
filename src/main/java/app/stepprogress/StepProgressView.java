/*
 * Moxy view contract for onboarding step progress, with a replay strategy for each command.
 */
package app.stepprogress;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that StepProgressViewState records commands for; one method per command. */
public interface StepProgressView extends MvpView {
    /**
     * Not queued, so it reaches only the views attached at the time of the call and is not
     * replayed later.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult onBoardingStepResult);

    /**
     * Replay keeps only the newest progress update.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateProgress(int position, int leadCount, long duration);
}
