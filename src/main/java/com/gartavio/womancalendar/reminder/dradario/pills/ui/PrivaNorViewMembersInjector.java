package com.gartavio.womancalendar.reminder.dradario.pills.ui;

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PrivaNorPresenter;

import xg0.a_2;

public final class PrivaNorViewMembersInjector implements a_2<PrivaNorView> {
    /**
     * Sets the field directly, so it must be visible from this package.
     */
    public static void injectPresenter(PrivaNorView instance, PrivaNorPresenter presenter) {
        instance.presenter = presenter;
    }
}
