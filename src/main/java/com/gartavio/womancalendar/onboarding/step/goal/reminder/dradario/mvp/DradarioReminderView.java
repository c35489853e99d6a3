/*
 * setSelectedDradario calls are kept for views that attach later; goToNextStep calls reach only
 * the views attached now.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.Skip;

public interface DradarioReminderView extends MvpView {

    @AddToEndSingle
    void setSelectedDradario(String dradarioType);

    @Skip
    void goToNextStep();
}
