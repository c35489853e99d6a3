/*
 * Supplies Moxy with a new view-state object for the PG block presenter, through which its view
 * commands are sent.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.mvp;

import pgblock.PGBlockView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PGBlockPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    PGBlockView$$State viewState = new PGBlockView$$State();
    return viewState;
  }
}
