/*
 * Supplies Moxy with a new JulireaViewState, the view state through which JulireaPresenter sends
 * its commands to attached views.
 */
package com.gartavio.womancalendar.banners.items.julirea.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import julireaview.JulireaViewState;

public class JulireaPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new JulireaViewState();
    }
}
