package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.permission2.CanAskNotificationPermissionUseCase;
import app.permission2.GetNotificationPermissionsUseCase;

/**
 * Builds CanAskNotificationPermissionUseCase from a KeyValueStore and
 * GetNotificationPermissionsUseCase. Each get() resolves both providers and calls the module
 * again, so nothing is held here between calls.
 */
public final class ProvideCanAskNotificationPermissionUseCaseFactory implements d_2<CanAskNotificationPermissionUseCase> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<GetNotificationPermissionsUseCase> secondProvider;

    private ProvideCanAskNotificationPermissionUseCaseFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<GetNotificationPermissionsUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideCanAskNotificationPermissionUseCaseFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<GetNotificationPermissionsUseCase> secondProvider) {
        return new ProvideCanAskNotificationPermissionUseCaseFactory(component, firstProvider, secondProvider);
    }

    public static CanAskNotificationPermissionUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore,
            GetNotificationPermissionsUseCase getNotificationPermissionsUseCase) {
        // The module result passes through i_2.f before it is returned.
        return i_2.f(component.provideCanAskNotificationPermissionUseCase(keyValueStore, getNotificationPermissionsUseCase));
    }

    @Override
    public CanAskNotificationPermissionUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
