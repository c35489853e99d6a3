/*
 * Gives Moxy a new TermsPrivacyViewState each time the terms step presenter needs its view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import termsprivacy.TermsPrivacyViewState;

public class TermsPrivacyStepPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TermsPrivacyViewState();
    }
}
