package app.injection.members2;

import android.app.Application;

import app.common2.NotificationChannelHelper;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder2.ReminderUpdateUseCase;

/**
 * Static setters that write straight into DradarioReminderNotifier fields, so those fields
 * must stay non-private and visible from this package.
 */
public final class DradarioReminderInjector {
    public static void injectApplication(DradarioReminderNotifier instance, Application context) {
        // Parameter names do not match the fields they fill. Each method assigns exactly one
        // field; for example, injectConfig sets notificationService and injectUserSession sets
        // updateDradarioDateUseCase.
        instance.context = context;
    }

    public static void injectAnalytics(DradarioReminderNotifier instance,
            GetDaysSinceProfileUseCase analyticsService) {
        instance.getDaysSinceOnBoardingCompletedUseCase = analyticsService;
    }

    public static void injectRepository(DradarioReminderNotifier instance,
            ReminderByTypeUseCase repository) {
        instance.getReminderUseCase = repository;
    }

    public static void injectConfig(DradarioReminderNotifier instance, NotificationChannelHelper config) {
        instance.notificationService = config;
    }

    public static void injectNavigator(DradarioReminderNotifier instance,
            TrackEventUseCase navigationService) {
        instance.trackEventUseCase = navigationService;
    }

    public static void injectUserSession(DradarioReminderNotifier instance,
            ReminderUpdateUseCase userSession) {
        instance.updateDradarioDateUseCase = userSession;
    }
}
