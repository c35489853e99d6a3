/*
 * Static helper that asks ReminderUseCaseModule for a GetNotificationPermissionsUseCase built from
 * notification permissions and tracking. It throws NullPointerException if the module returns
 * null.
 */
package app.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.content2.TrackEventUseCase;
import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;

/**
 * Holds no state and offers only the static provide method.
 */
public final class PresenterProviderFactory {
    public static GetNotificationPermissionsUseCase provide(
            ReminderUseCaseModule module,
            NotificationPermissions notificationPermissions,
            TrackEventUseCase mTrackEventUseCase) {

        return Preconditions.checkNotNullFromProvides(
                module.provideGetNotificationPermissionsUseCase(notificationPermissions, mTrackEventUseCase));
    }
}
