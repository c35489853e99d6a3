package com.gartavio.womancalendar.reminder.dradario.ui;

import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter;

import onboarding7.AppTheme;

import xg0.a_2;

/**
 * Each method sets one field on the activity directly; those fields must be visible from this
 * package.
 */
public final class DradarioReminderSettingsActivityMembersInjector implements a_2<DradarioReminderSettingsActivity> {
    public static void injectHelper(DradarioReminderSettingsActivity instance, AppTheme helper) {
        instance.theme = helper;
    }

    public static void injectPresenter(DradarioReminderSettingsActivity instance, DradarioReminderSettingsPresenter presenter) {
        instance.presenter = presenter;
    }
}
