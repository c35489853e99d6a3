/*
 * Assigns the presenter field of a PatchReminderView directly, which needs that field to stay
 * visible within this package.
 */
package com.gartavio.womancalendar.reminder.dradario.patch.ui;

import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter;

public final class PatchReminderViewMembersInjector {
    public static void injectPresenter(PatchReminderView instance, PatchReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
