/*
 * Dagger factory producing a GetNotificationPermissionsUseCase from a NotificationPermissions
 * source and a TrackEventUseCase. Its get draws one instance from each provider per call and
 * forwards them through the static provide to the module, whose result must be non-null.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import app.notification.NotificationPermissions;

import app.permission2.GetNotificationPermissionsUseCase;

public final class PresenterProviderFactory implements Factory<GetNotificationPermissionsUseCase> {
    private final MultitimeReminderModule module;
    private final Provider<NotificationPermissions> presenterSourceProvider;
    private final Provider<TrackEventUseCase> settingsProvider;

    private PresenterProviderFactory(MultitimeReminderModule module, Provider<NotificationPermissions> presenterSourceProvider, Provider<TrackEventUseCase> settingsProvider) {
        this.module = module;
        this.presenterSourceProvider = presenterSourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PresenterProviderFactory create(MultitimeReminderModule module, Provider<NotificationPermissions> presenterSourceProvider, Provider<TrackEventUseCase> settingsProvider) {
        return new PresenterProviderFactory(module, presenterSourceProvider, settingsProvider);
    }

    public static GetNotificationPermissionsUseCase provide(MultitimeReminderModule module, NotificationPermissions presentationSource, TrackEventUseCase tracker) {
        // Argument order must match provideGetNotificationPermissionsUseCase; a null return
        // triggers a NullPointerException from Dagger's precondition check.
        return Preconditions.checkNotNullFromProvides(module.provideGetNotificationPermissionsUseCase(presentationSource, tracker));
    }

    @Override
    public GetNotificationPermissionsUseCase get() {
        // Lookups are fresh on every call; nothing is cached in this factory.
        return provide(module, presenterSourceProvider.get(), settingsProvider.get());
    }
}
