package com.gartavio.womancalendar.reminder.dradario.injection.ui;

import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter;

import xg0.a_2;

public final class InjectionReminderViewMembersInjector implements a_2<InjectionReminderView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(InjectionReminderView instance, InjectionReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
