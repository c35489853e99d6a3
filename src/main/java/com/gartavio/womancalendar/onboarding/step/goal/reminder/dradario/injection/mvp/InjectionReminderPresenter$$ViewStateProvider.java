/*
 * Supplies the view state Moxy uses for the injection reminder presenter, a new
 * InjectionReminderViewState on each call.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InjectionReminderPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() { return new InjectionReminderViewState(); }
}
