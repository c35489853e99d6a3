/*
 * Moxy view contract for the terms step: the presenter calls these methods, and Moxy's view state
 * keeps or drops each call according to its strategy.
 */
package onboarding.terms;

import app.onboarding.toolbar.OnBoardingStepResult;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The terms step of the onboarding: its agreements and its Next and Accept-all buttons.
 */
public interface TermsView extends MvpView {
    /**
     * The step result reaches only the views attached at that moment and is never replayed.
     */
    @StateStrategyType(SkipStrategy.class)
    void completeStep(OnBoardingStepResult step);

    /**
     * Keeps only the latest call, which is replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void updateAgreementsToAllAccepted();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void applyTerms(boolean accepted);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageNextBtnAvailability(boolean enabled);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void manageAcceptAllBtnVisibility(boolean visible);
}
