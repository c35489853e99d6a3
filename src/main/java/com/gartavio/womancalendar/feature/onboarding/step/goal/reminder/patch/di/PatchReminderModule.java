package com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.patch.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp.PatchReminderPresenter;

/**
 * Provides the presenter of the onboarding patch reminder form; each call builds a new one.
 */
public class PatchReminderModule {

    public PatchReminderPresenter providePresenter() {
        return new PatchReminderPresenter();
    }
}
