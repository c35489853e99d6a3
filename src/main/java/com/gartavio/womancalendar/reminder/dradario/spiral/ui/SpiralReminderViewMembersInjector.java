package com.gartavio.womancalendar.reminder.dradario.spiral.ui;

import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter;

import xg0.a_2;

public final class SpiralReminderViewMembersInjector implements a_2<SpiralReminderView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(SpiralReminderView instance, SpiralReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
