/*
 * Supplies Moxy with a new PsyPsyViewState, the view state through which PsyPsyPresenter sends its
 * commands to attached views.
 */
package com.gartavio.womancalendar.banners.items.psypsy.mvp;

import psypsyview.PsyPsyViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PsyPsyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PsyPsyViewState();
    }
}
