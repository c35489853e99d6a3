package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp.ImplantReminderPresenter;

/**
 * Provides the presenter of the onboarding implant reminder form; each call builds a new one.
 */
public class ImplantReminderModule {

    public ImplantReminderPresenter providePresenter() {
        return new ImplantReminderPresenter();
    }
}
