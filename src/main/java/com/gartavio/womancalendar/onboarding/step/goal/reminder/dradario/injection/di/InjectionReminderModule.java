package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp.InjectionReminderPresenter;

/**
 * Provides the presenter of the onboarding injection reminder form; each call builds a new one.
 */
public class InjectionReminderModule {

    public InjectionReminderPresenter providePresenter() {
        return new InjectionReminderPresenter();
    }
}
