/*
 * Gives Moxy the view state for AdApparellePresenter: each getViewState call returns a fresh
 * AdApparelleViewState instead of reusing one.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.apparelle.mvp;

import apparelle.AdApparelleViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdApparellePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdApparelleViewState();
    }
}
