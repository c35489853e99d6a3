/*
 * Produces a GetNotificationPermissionsUseCase built from a NotificationPermissions and a
 * TrackEventUseCase. Callers get an instance through create. Each get then reads both providers in
 * field order and forwards the values through the static provideSettings to the module, whose
 * result must be non-null.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;

/**
 * Supplies GetNotificationPermissionsUseCase by delegating to DradarioReminderModule. The
 * field names do not match what the fields hold: settingsProvider holds NotificationPermissions
 * and contextProvider holds TrackEventUseCase, so go by the generic types.
 */
public final class SettingsFactory implements Factory<GetNotificationPermissionsUseCase> {
    private final DradarioReminderModule module;

    private final Provider<NotificationPermissions> settingsProvider;

    private final Provider<TrackEventUseCase> contextProvider;

    private SettingsFactory(DradarioReminderModule module,
            Provider<NotificationPermissions> settingsProvider,
            Provider<TrackEventUseCase> contextProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetNotificationPermissionsUseCase get() {
        return provideSettings(module, settingsProvider.get(), contextProvider.get());
    }

    public static SettingsFactory create(DradarioReminderModule module,
            Provider<NotificationPermissions> settingsProvider,
            Provider<TrackEventUseCase> contextProvider) {
        return new SettingsFactory(module, settingsProvider, contextProvider);
    }

    /**
     * The parameter names shift once more: context carries the NotificationPermissions and
     * settingsService carries the TrackEventUseCase. They reach the module call by position,
     * permissions first.
     */
    public static GetNotificationPermissionsUseCase provideSettings(DradarioReminderModule instance,
            NotificationPermissions context,
            TrackEventUseCase settingsService) {
        // A null from provideGetNotificationPermissionsUseCase throws NullPointerException at the
        // moment a use case is requested.
        return Preconditions.checkNotNullFromProvides(instance.provideGetNotificationPermissionsUseCase(context, settingsService));
    }
}
