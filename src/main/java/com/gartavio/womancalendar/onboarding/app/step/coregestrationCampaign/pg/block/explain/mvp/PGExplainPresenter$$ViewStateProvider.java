/*
 * Supplies Moxy with a new view-state object for the PG explain step presenter, through which its
 * view commands are sent.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.explain.mvp;

import pgexplain.PGExplainView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PGExplainPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    PGExplainView$$State viewState = new PGExplainView$$State();
    return viewState;
  }
}
