package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp.RingReminderPresenter;

/**
 * Provides the presenter of the onboarding ring reminder form; each call builds a new one.
 */
public class RingReminderModule {

    public RingReminderPresenter providePresenter() {
        return new RingReminderPresenter();
    }
}
