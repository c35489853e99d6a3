package com.gartavio.womancalendar.reminder.dradario.patch.ui;

import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter;

import xg0.a_2;

public final class PatchReminderViewMembersInjector implements a_2<PatchReminderView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(PatchReminderView instance, PatchReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
