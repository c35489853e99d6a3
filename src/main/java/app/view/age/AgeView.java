/*
 * Moxy view for the onboarding age step; each method's strategy tells the view state whether a
 * call is kept for a view that attaches later.
 */
package app.view.age;

import app.onboarding.toolbar.OnBoardingStepResult;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that AgeViewState records commands for; one method per command. */
public interface AgeView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAvailableRange(int startYear, int endYear);

    /**
     * Skipped calls are not stored, so a completeStep made while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult step);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setYearOfBirth(int yearOfBirth);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showAgeMessage();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideAgeMessage();
}
