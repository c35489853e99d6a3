/*
 * Supplies Moxy with a new RingReminderViewState, which holds the commands RingReminderPresenter
 * sends to its view and replays them to it.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RingReminderPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RingReminderViewState();
    }
}
