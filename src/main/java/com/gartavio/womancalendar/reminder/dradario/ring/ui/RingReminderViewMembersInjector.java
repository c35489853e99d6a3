/*
 * Stores a RingReminderPresenter directly in the view's presenter field; the field must not become
 * private for this to compile.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.ui;

import com.gartavio.womancalendar.reminder.dradario.ring.mvp.RingReminderPresenter;

public final class RingReminderViewMembersInjector {
    public static void injectPresenter(RingReminderView instance, RingReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
