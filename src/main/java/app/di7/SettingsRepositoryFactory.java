/*
 * Dagger factory producing an IsNotificationsEnabledUseCase from a NotificationPermissions source
 * and a GetNotificationPermissionsUseCase, the type PresenterProviderFactory builds. Resolving
 * this one therefore also needs that use case to be resolvable. Each get pulls both from their
 * providers and passes them to the module's provideIsNotificationsEnabledUseCase.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.notification.NotificationPermissions;

import app.permission2.GetNotificationPermissionsUseCase;

import app.permission2.IsNotificationsEnabledUseCase;

public final class SettingsRepositoryFactory implements Factory<IsNotificationsEnabledUseCase> {
    private final MultitimeReminderModule module;
    private final Provider<NotificationPermissions> presenterSourceProvider;
    private final Provider<GetNotificationPermissionsUseCase> settingsProvider;

    private SettingsRepositoryFactory(MultitimeReminderModule module, Provider<NotificationPermissions> presenterSourceProvider, Provider<GetNotificationPermissionsUseCase> settingsProvider) {
        this.module = module;
        this.presenterSourceProvider = presenterSourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsRepositoryFactory create(MultitimeReminderModule module, Provider<NotificationPermissions> presenterSourceProvider, Provider<GetNotificationPermissionsUseCase> settingsProvider) {
        return new SettingsRepositoryFactory(module, presenterSourceProvider, settingsProvider);
    }

    public static IsNotificationsEnabledUseCase provide(MultitimeReminderModule module, NotificationPermissions presentationSource, GetNotificationPermissionsUseCase settingsDataSource) {
        // The module method receives the permissions source first and the use case second;
        // returning null raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideIsNotificationsEnabledUseCase(presentationSource, settingsDataSource));
    }

    @Override
    public IsNotificationsEnabledUseCase get() {
        // Both providers are called every time, in that order, and no result is kept.
        return provide(module, presenterSourceProvider.get(), settingsProvider.get());
    }
}
