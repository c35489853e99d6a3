package com.gartavio.womancalendar.reminder.remote;

import android.app.Application;

import app.content2.TrackEventUseCase;
import app.common2.NotificationChannelHelper;
import xg0.a_2;

/**
 * Each method sets one service field directly. The field names differ from the injected types,
 * e.g. preferences takes a TrackEventUseCase.
 */
public final class RemoteNotificationServiceMembersInjector implements a_2<RemoteNotificationService> {
    public static void injectApplication(RemoteNotificationService instance, Application application) {
        instance.application = application;
    }

    public static void injectCoordinator(RemoteNotificationService instance, NotificationChannelHelper coordinator) {
        instance.coordinator = coordinator;
    }

    public static void injectPreferences(RemoteNotificationService instance, TrackEventUseCase preferences) {
        instance.preferences = preferences;
    }
}
