/*
 * Gives Moxy the view state for UnderstandPresenter: every getViewState call returns a new
 * UnderstandViewState.
 */
package com.gartavio.womancalendar.onboarding.app.step.understand.mvp;

import understand.UnderstandViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UnderstandPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UnderstandViewState();
    }
}
