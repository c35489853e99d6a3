/*
 * Static helper that builds an IsNotificationsEnabledUseCase through ReminderUseCaseModule from
 * NotificationPermissions and a GetNotificationPermissionsUseCase. That use case must therefore be
 * obtained first, for example from PresenterProviderFactory.provide. A null result raises
 * NullPointerException.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;
import app.permission2.IsNotificationsEnabledUseCase;

public final class ServiceProviderFactory {
    public static IsNotificationsEnabledUseCase provide(
            ReminderUseCaseModule module,
            NotificationPermissions notificationPermissions,
            GetNotificationPermissionsUseCase getNotificationPermissionsUseCase
            ) {

        return Preconditions.checkNotNullFromProvides(
                module.provideIsNotificationsEnabledUseCase(notificationPermissions, getNotificationPermissionsUseCase));
    }
}
