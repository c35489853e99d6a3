package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp.SpiralReminderPresenter;

/**
 * Provides the presenter of the onboarding spiral reminder form; each call builds a new one.
 */
public class SpiralReminderModule {

    public SpiralReminderPresenter providePresenter() {
        return new SpiralReminderPresenter();
    }
}
