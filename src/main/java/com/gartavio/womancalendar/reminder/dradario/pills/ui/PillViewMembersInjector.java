/*
 * Assigns the given PillPresenter to the PillView's presenter field, replacing any earlier value.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.ui;

import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter;

public final class PillViewMembersInjector {
    public static void injectPresenter(PillView instance, PillPresenter presenter) {
        instance.presenter = presenter;
    }
}
