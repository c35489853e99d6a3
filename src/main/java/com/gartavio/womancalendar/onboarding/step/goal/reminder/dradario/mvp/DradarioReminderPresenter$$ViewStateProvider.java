package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives the presenter a fresh DradarioReminderViewState, which records commands and replays
 * them to views that attach later.
 */
public class DradarioReminderPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new DradarioReminderViewState();
  }
}
