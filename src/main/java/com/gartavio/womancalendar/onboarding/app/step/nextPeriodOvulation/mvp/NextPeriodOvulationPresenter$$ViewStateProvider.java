/*
 * Supplies Moxy with a new NextPeriodOvulationViewState on each request, so the presenter's view
 * commands go through that view state.
 */
package com.gartavio.womancalendar.onboarding.app.step.nextPeriodOvulation.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import nextperiod.NextPeriodOvulationViewState;

public class NextPeriodOvulationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NextPeriodOvulationViewState();
    }
}
