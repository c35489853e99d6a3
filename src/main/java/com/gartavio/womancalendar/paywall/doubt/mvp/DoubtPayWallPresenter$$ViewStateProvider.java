/*
 * Supplies Moxy with a new DoubtPayWallViewState, through which the presenter's view commands
 * reach the attached view.
 */
package com.gartavio.womancalendar.paywall.doubt.mvp;

import lh.DoubtPayWallViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DoubtPayWallPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DoubtPayWallViewState();
    }
}
