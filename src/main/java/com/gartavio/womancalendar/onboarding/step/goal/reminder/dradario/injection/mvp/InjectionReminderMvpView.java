package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/**
 * What InjectionReminderPresenter shows. Every call is a state of the form, so the view state keeps
 * only the latest call of each method for views that attach later.
 */
public interface InjectionReminderMvpView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInjectionStartDate(LocalDate injectionStartDate);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInjectionInterval(int interval);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationTime(int hours, int minutes);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationText(String notificationText);
}
