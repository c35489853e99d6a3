package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.content2.TrackEventUseCase;
import app.notification.NotificationPermissions;
import app.permission2.GetNotificationPermissionsUseCase;

/**
 * Builds GetNotificationPermissionsUseCase from NotificationPermissions and TrackEventUseCase.
 * ProvideCanAskNotificationPermissionUseCaseFactory takes this type as an input.
 */
public final class ProvideGetNotificationPermissionsUseCaseFactory implements d_2<GetNotificationPermissionsUseCase> {
    private final UseCaseModule component;

    private final j_2<NotificationPermissions> firstProvider;

    private final j_2<TrackEventUseCase> secondProvider;

    private ProvideGetNotificationPermissionsUseCaseFactory(UseCaseModule component,
            j_2<NotificationPermissions> firstProvider,
            j_2<TrackEventUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideGetNotificationPermissionsUseCaseFactory create(UseCaseModule component,
            j_2<NotificationPermissions> firstProvider,
            j_2<TrackEventUseCase> secondProvider) {
        return new ProvideGetNotificationPermissionsUseCaseFactory(component, firstProvider, secondProvider);
    }

    public static GetNotificationPermissionsUseCase provide(UseCaseModule component,
            NotificationPermissions notificationPermissions,
            TrackEventUseCase trackEventUseCase) {
        return i_2.f(component.provideGetNotificationPermissionsUseCase(notificationPermissions, trackEventUseCase));
    }

    @Override
    public GetNotificationPermissionsUseCase get() {
        // Both providers are read on every call, NotificationPermissions first; nothing is cached
        // here.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
