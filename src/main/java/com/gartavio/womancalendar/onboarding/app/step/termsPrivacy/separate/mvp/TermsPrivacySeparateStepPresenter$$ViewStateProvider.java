/*
 * Supplies the Moxy view-state object for TermsPrivacySeparateStepPresenter, so view commands go
 * through a TermsPrivacySeparateStepViewState instance rather than straight to the view.
 */
package com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.separate.mvp;

import view.TermsPrivacySeparateStepViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TermsPrivacySeparateStepPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TermsPrivacySeparateStepViewState();
    }
}
