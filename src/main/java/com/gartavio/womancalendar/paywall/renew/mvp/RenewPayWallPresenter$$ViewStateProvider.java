/*
 * Hands Moxy a new RenewPayWallViewState for RenewPayWallPresenter, the object that its
 * getViewState() commands pass through.
 */
package com.gartavio.womancalendar.paywall.renew.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RenewPayWallPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RenewPayWallViewState();
    }
}
