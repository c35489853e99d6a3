/*
 * Produces an IsNotificationsEnabledUseCase from two inputs, a NotificationPermissions and a
 * GetNotificationPermissionsUseCase. get pulls one value from each provider, in that order, and
 * passes both through the static provideService to the module. The second input is the same type
 * that SettingsFactory in this package produces.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;
import app.permission2.IsNotificationsEnabledUseCase;

public final class ServiceFactory implements Factory<IsNotificationsEnabledUseCase> {
    private final DradarioReminderModule module;

    private final Provider<NotificationPermissions> settingsProvider;

    /**
     * Despite its name, settingsProvider2 holds the use case, not settings. The two providers can
     * be told apart only by their generic types.
     */
    private final Provider<GetNotificationPermissionsUseCase> settingsProvider2;

    private ServiceFactory(DradarioReminderModule module,
            Provider<NotificationPermissions> settingsProvider,
            Provider<GetNotificationPermissionsUseCase> settingsProvider2) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.settingsProvider2 = settingsProvider2;
    }

    @Override
    public IsNotificationsEnabledUseCase get() {
        return provideService(module, settingsProvider.get(), settingsProvider2.get());
    }

    public static ServiceFactory create(DradarioReminderModule module,
            Provider<NotificationPermissions> settingsProvider,
            Provider<GetNotificationPermissionsUseCase> settingsProvider2) {
        return new ServiceFactory(module, settingsProvider, settingsProvider2);
    }

    public static IsNotificationsEnabledUseCase provideService(DradarioReminderModule instance,
            NotificationPermissions settings,
            GetNotificationPermissionsUseCase getNotificationPermissions) {
        // A null from provideIsNotificationsEnabledUseCase throws NullPointerException here rather
        // than being handed to callers.
        return Preconditions.checkNotNullFromProvides(instance.provideIsNotificationsEnabledUseCase(settings, getNotificationPermissions));
    }
}
