/*
 * Supplies GetNotificationPermissionsUseCase through
 * UseCaseModule.provideGetNotificationPermissionsUseCase, fed by NotificationPermissions and a
 * TrackEventUseCase. ProvideCanAskNotificationPermissionUseCaseFactory consumes this type as its
 * second input. get() resolves both providers and passes them with the module to the static
 * provide.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;

public final class ProvideGetNotificationPermissionsUseCaseFactory implements Factory<GetNotificationPermissionsUseCase> {
    private final UseCaseModule component;

    private final Provider<NotificationPermissions> firstProvider;

    /**
     * Provider of the TrackEventUseCase handed second to the module method; it is queried on every
     * get().
     */
    private final Provider<TrackEventUseCase> secondProvider;

    private ProvideGetNotificationPermissionsUseCaseFactory(UseCaseModule component,
            Provider<NotificationPermissions> firstProvider,
            Provider<TrackEventUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGetNotificationPermissionsUseCaseFactory create(UseCaseModule component,
            Provider<NotificationPermissions> firstProvider,
            Provider<TrackEventUseCase> secondProvider) {
        return new ProvideGetNotificationPermissionsUseCaseFactory(component, firstProvider, secondProvider);
    }

    /**
     * NotificationPermissions comes before TrackEventUseCase, as the module method requires; a
     * null module result throws NullPointerException.
     */
    public static GetNotificationPermissionsUseCase provide(UseCaseModule component,
            NotificationPermissions notificationPermissions,
            TrackEventUseCase trackEventUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideGetNotificationPermissionsUseCase(notificationPermissions, trackEventUseCase));
    }

    @Override
    public GetNotificationPermissionsUseCase get() {
        // Each call repeats both provider lookups and one module call.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
