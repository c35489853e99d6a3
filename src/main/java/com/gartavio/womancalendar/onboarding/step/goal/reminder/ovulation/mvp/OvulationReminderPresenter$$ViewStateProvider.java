/*
 * Supplies Moxy with a fresh OvulationReminderViewState for each OvulationReminderPresenter, which
 * records view commands for replay.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OvulationReminderPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OvulationReminderViewState();
    }
}
