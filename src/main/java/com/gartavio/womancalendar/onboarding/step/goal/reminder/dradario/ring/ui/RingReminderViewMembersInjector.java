/*
 * Assigns a presenter straight to a ring reminder view's presenter field, with no check, so null
 * is stored as given.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui;

import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp.RingReminderPresenter;

public final class RingReminderViewMembersInjector {
    public static void injectPresenter(RingReminderView instance, RingReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
