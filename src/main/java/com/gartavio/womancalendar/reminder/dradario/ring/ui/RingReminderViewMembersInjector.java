package com.gartavio.womancalendar.reminder.dradario.ring.ui;

import com.gartavio.womancalendar.reminder.dradario.ring.mvp.RingReminderPresenter;

import xg0.a_2;

public final class RingReminderViewMembersInjector implements a_2<RingReminderView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(RingReminderView instance, RingReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
