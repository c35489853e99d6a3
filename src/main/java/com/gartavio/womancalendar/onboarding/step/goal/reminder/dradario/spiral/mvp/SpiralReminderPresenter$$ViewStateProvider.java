/*
 * Supplies Moxy with a new SpiralReminderViewState, which holds the commands
 * SpiralReminderPresenter sends to its view and replays them to it.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SpiralReminderPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SpiralReminderViewState();
    }
}
