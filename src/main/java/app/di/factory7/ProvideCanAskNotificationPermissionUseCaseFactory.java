/*
 * Supplies CanAskNotificationPermissionUseCase through
 * UseCaseModule.provideCanAskNotificationPermissionUseCase, feeding it a KeyValueStore and a
 * GetNotificationPermissionsUseCase. The latter is the type that
 * ProvideGetNotificationPermissionsUseCaseFactory produces. get() resolves both providers on each
 * call and routes them through the static provide.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.permission2.CanAskNotificationPermissionUseCase;
import app.permission2.GetNotificationPermissionsUseCase;

public final class ProvideCanAskNotificationPermissionUseCaseFactory implements Factory<CanAskNotificationPermissionUseCase> {
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    /**
     * Source of the permissions use case; each get() asks it again, so what it yields depends on
     * that provider's own scoping.
     */
    private final Provider<GetNotificationPermissionsUseCase> secondProvider;

    private ProvideCanAskNotificationPermissionUseCaseFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<GetNotificationPermissionsUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The only way to build this factory, as the constructor is private. The argument order must
     * match the module method: store first, permissions use case second.
     */
    public static ProvideCanAskNotificationPermissionUseCaseFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<GetNotificationPermissionsUseCase> secondProvider) {
        return new ProvideCanAskNotificationPermissionUseCaseFactory(component, firstProvider, secondProvider);
    }

    public static CanAskNotificationPermissionUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore,
            GetNotificationPermissionsUseCase getNotificationPermissionsUseCase) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(component.provideCanAskNotificationPermissionUseCase(keyValueStore, getNotificationPermissionsUseCase));
    }

    @Override
    public CanAskNotificationPermissionUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
