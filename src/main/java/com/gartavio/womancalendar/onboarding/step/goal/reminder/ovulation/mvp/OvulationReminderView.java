/*
 * Declares the calls the ovulation reminder presenter makes on its dialog, and, through
 * annotations, how the view state keeps each for replay.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * What OvulationReminderPresenter shows: the reminder's interval, time and text, and the request to close.
 */
public interface OvulationReminderView extends MvpView {
    /**
     * AddToEndSingleStrategy keeps only the latest call of each setter.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setReminderInterval(int days);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationTime(int hour, int minute);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setNotificationText(String text);

    /**
     * SkipStrategy never queues this, so a later view is not closed, and with no view attached the
     * request is lost.
     */
    @StateStrategyType(SkipStrategy.class)
    void onCloseRequested();
}
