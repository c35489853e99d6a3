/*
 * Supplies Moxy with a new HealthPayWallViewState whenever the health paywall presenter needs a
 * view state.
 */
package com.gartavio.womancalendar.paywall.health.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import view.HealthPayWallViewState;

public class HealthPayWallPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new HealthPayWallViewState();
    }
}
