/*
 * Puts the presenter straight into a SpiralReminderView's field, relying on that field being
 * visible to this same package.
 */
package com.gartavio.womancalendar.reminder.dradario.spiral.ui;

import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter;

public final class SpiralReminderViewMembersInjector {
    public static void injectPresenter(SpiralReminderView instance, SpiralReminderPresenter presenter) {
        instance.presenter = presenter;
    }
}
