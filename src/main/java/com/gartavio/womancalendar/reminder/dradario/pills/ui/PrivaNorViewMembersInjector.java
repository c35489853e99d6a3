package com.gartavio.womancalendar.reminder.dradario.pills.ui;

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PrivaNorPresenter;

public final class PrivaNorViewMembersInjector {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(PrivaNorView instance, PrivaNorPresenter presenter) {
        instance.presenter = presenter;
    }
}
