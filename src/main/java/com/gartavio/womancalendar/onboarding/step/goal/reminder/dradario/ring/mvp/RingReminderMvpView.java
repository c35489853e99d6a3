package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import org.threeten.bp.LocalDate;

/**
 * What RingReminderPresenter shows. Every call is a state of the form, so the view state keeps
 * only the latest call of each method for views that attach later.
 */
public interface RingReminderMvpView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setInsertionDate(LocalDate date);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCheckNotificationTime(int hour, int minute);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setExtractionNotificationText(String text);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationTime(int hour, int minute);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationText(String text);
}
