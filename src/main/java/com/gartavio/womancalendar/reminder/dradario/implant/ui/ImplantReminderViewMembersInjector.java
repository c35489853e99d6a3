package com.gartavio.womancalendar.reminder.dradario.implant.ui;

import com.gartavio.womancalendar.reminder.dradario.implant.mvp.ImplantReminderPresenter;

import xg0.a_2;

public final class ImplantReminderViewMembersInjector implements a_2<ImplantReminderView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(ImplantReminderView instance, ImplantReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
