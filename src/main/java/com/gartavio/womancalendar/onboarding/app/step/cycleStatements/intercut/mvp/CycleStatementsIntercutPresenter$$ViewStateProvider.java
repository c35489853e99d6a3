/*
 * Gives Moxy the view state for CycleStatementsIntercutPresenter: each getViewState call builds a
 * new CycleStatementsIntercutViewState rather than a shared instance.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleStatements.intercut.mvp;

import intercut.CycleStatementsIntercutViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CycleStatementsIntercutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CycleStatementsIntercutViewState();
    }
}
