package com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.pills.di;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp.PillPresenter;

/**
 * Provides the presenter of the onboarding pills reminder form; each call builds a new one.
 */
public class PillModule {

    public PillPresenter providePresenter() {
        return new PillPresenter();
    }
}
