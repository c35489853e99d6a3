/*
 * Supplies Moxy with a new view-state object for the PG ad step presenter, through which the
 * presenter's view commands go.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.ad.mvp;

import adpg.AdPGView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AdPGPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    // A new state object is built on each call.
    AdPGView$$State viewState = new AdPGView$$State();
    return viewState;
  }
}
