package com.gartavio.womancalendar.onboarding.step.goal.dradario.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives each presenter a fresh view state that forwards commands to DradarioMethodMvpView.
 */
public class DradarioMethodPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DradarioMethodViewState();
  }
}
