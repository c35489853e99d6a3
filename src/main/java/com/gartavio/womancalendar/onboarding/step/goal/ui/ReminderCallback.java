package com.gartavio.womancalendar.onboarding.step.goal.ui;

/**
 * Told by the onboarding goal sheets when the user is done with them.
 */
public interface ReminderCallback {

    void onCompleted();

    void onReminderClosed();
}
