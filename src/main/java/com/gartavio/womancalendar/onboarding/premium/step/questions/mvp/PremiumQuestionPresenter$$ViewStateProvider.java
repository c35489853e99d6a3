/*
 * Gives Moxy the view state for PremiumQuestionPresenter: each getViewState call builds a new
 * PremiumQuestionViewState.
 */
package com.gartavio.womancalendar.onboarding.premium.step.questions.mvp;

import premiumquestion.PremiumQuestionViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PremiumQuestionPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PremiumQuestionViewState();
    }
}
