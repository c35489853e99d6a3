/*
 * Supplies the patch reminder presenter with a new PatchReminderViewState that records view
 * commands and replays them to views attached later.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PatchReminderPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PatchReminderViewState();
  }
}
