/*
 * Moxy view that takes a cycle length, its allowed day range and a step completion; each method's
 * strategy annotation decides whether its call is kept for later views.
 */
package app.lanvilix;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that BranoTixViewState records commands for; one method per command. */
public interface BranoTixView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCycleLength(int cycleLength);

    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult onBoardingStepResult);

    /**
     * AddToEndSingle keeps only the latest range call for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCycleAvailableRange(int minLengthDays, int maxLengthDays);
}
