/*
 * Gives Moxy the view state for CarePresenter: every call to getViewState builds a new
 * CareViewState rather than returning a shared one.
 */
package com.gartavio.womancalendar.onboarding.app.step.care.mvp;

import care.CareViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CarePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CareViewState();
    }
}
