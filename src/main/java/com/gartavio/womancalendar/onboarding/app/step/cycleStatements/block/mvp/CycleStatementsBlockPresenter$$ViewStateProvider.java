/*
 * Gives Moxy the view state for CycleStatementsBlockPresenter: each getViewState call creates a
 * new CycleStatementsBlockViewState.
 */
package com.gartavio.womancalendar.onboarding.app.step.cycleStatements.block.mvp;

import statementsblock.CycleStatementsBlockViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CycleStatementsBlockPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CycleStatementsBlockViewState();
    }
}
