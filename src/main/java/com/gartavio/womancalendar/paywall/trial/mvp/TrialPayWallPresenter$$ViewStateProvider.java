/*
 * Supplies the Moxy view state for TrialPayWallPresenter, creating a fresh TrialPayWallView$$State
 * each time one is requested.
 */
package com.gartavio.womancalendar.paywall.trial.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import trialview.TrialPayWallView$$State;

public class TrialPayWallPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TrialPayWallView$$State();
    }
}
