package com.gartavio.womancalendar.reminder.remote;

import android.app.Application;

import analytics.TrackEventUseCase;
import app.common2.NotificationChannelHelper;
import xg0.a_2;

/**
 * Each method sets one service field directly.
 */
public final class RemoteNotificationServiceMembersInjector implements a_2<RemoteNotificationService> {
    public static void injectApplication(RemoteNotificationService instance, Application application) {
        instance.context = application;
    }

    public static void injectCoordinator(RemoteNotificationService instance, NotificationChannelHelper coordinator) {
        instance.notificationService = coordinator;
    }

    public static void injectPreferences(RemoteNotificationService instance, TrackEventUseCase preferences) {
        instance.trackEventUseCase = preferences;
    }
}
