/*
 * Two static methods write the settings activity's theme and presenter fields directly; they touch
 * separate fields, so their calls may come in either order.
 */
package com.gartavio.womancalendar.reminder.dradario.ui;

import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter;

import onboarding7.AppTheme;

public final class DradarioReminderSettingsActivityMembersInjector {
    /**
     * The AppTheme argument named helper is stored in the field called theme.
     */
    public static void injectHelper(DradarioReminderSettingsActivity instance, AppTheme helper) {
        instance.theme = helper;
    }

    public static void injectPresenter(DradarioReminderSettingsActivity instance, DradarioReminderSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
