package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives the presenter a fresh PillViewState, which replays the recorded commands to
 * reattached views.
 */
public class PillPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PillViewState();
  }
}
