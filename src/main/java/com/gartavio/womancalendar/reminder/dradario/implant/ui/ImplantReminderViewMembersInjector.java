/*
 * Sets the presenter field of an ImplantReminderView directly; that field must stay non-private
 * for this package-level assignment to compile.
 */
package com.gartavio.womancalendar.reminder.dradario.implant.ui;

import com.gartavio.womancalendar.reminder.dradario.implant.mvp.ImplantReminderPresenter;

public final class ImplantReminderViewMembersInjector {
    public static void injectPresenter(ImplantReminderView instance, ImplantReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
