/*
 * Writes an InjectionReminderPresenter straight into the view's presenter field, with no setter,
 * so the field must remain package-visible.
 */
package com.gartavio.womancalendar.reminder.dradario.injection.ui;

import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter;

public final class InjectionReminderViewMembersInjector {
    public static void injectPresenter(InjectionReminderView instance, InjectionReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
