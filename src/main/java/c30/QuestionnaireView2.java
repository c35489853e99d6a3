/*
 * Moxy view of an onboarding questionnaire step, with a Next button that the presenter shows and
 * enables.
 */
package c30;

import app.onboarding.toolbar.OnBoardingStepResult;
import app.onboarding.question.OnBoardingQuestion;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/** The view that QuestionnaireViewState records commands for; one method per command. */
public interface QuestionnaireView2 extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setQuestionnaire(OnBoardingQuestion questionnaire);

    /**
     * Visibility and availability are separate commands, so the latest value of each is replayed
     * independently.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageNextBtnVisibility(boolean show);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageNextBtnAvailability(boolean enable);

    /**
     * Not stored, so a result sent while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult stepInfo);
}
