package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/**
 * What ImplantReminderPresenter shows. Every call is a state of the form, so the view state keeps
 * only the latest call of each method for views that attach later.
 */
public interface ImplantReminderMvpView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInsertionDate(LocalDate insertionDate);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setUsageTerm(int usageTermYears);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationTime(int hours, int minutes);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationText(String notificationText);
}
