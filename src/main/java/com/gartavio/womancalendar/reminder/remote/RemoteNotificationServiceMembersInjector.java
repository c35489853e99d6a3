/*
 * Three static methods fill a RemoteNotificationService's context, notification helper and
 * event-tracking fields, and all three fields must stay package-visible for these assignments to
 * compile.
 */
package com.gartavio.womancalendar.reminder.remote;

import android.app.Application;

import analytics.TrackEventUseCase;
import app.common2.NotificationChannelHelper;

/**
 * Each method sets one service field directly.
 */
public final class RemoteNotificationServiceMembersInjector {
    /**
     * The Application is kept as the service's context field.
     */
    public static void injectApplication(RemoteNotificationService instance, Application application) {
        instance.context = application;
    }

    public static void injectCoordinator(RemoteNotificationService instance, NotificationChannelHelper coordinator) {
        instance.notificationService = coordinator;
    }

    /**
     * Despite the parameter name, the value is a TrackEventUseCase and goes into
     * trackEventUseCase.
     */
    public static void injectPreferences(RemoteNotificationService instance, TrackEventUseCase preferences) {
        instance.trackEventUseCase = preferences;
    }
}
