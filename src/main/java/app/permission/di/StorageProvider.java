/*
 * Builds a GetPermissionRequestsUseCase from a Storage and a NotificationChecker through
 * PermissionModule.provideGetPermissionsToRequestUseCase; its output is one of the inputs
 * SdkProvider takes. Both Providers are read on each get.
 */
package app.permission.di;

import notification.NotificationChecker;
import notification.permission.GetPermissionRequestsUseCase;
import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StorageProvider implements Factory<GetPermissionRequestsUseCase> {
    private final PermissionModule module;

    private final Provider<Storage> store;

    private final Provider<NotificationChecker> source;

    /**
     * Unlike the other factories in this package, the Storage Provider comes before the checker;
     * create, get and provide all keep that order.
     */
    private StorageProvider(PermissionModule module, Provider<Storage> store,
                            Provider<NotificationChecker> source) {
        this.module = module;
        this.store = store;
        this.source = source;
    }

    @Override
    public GetPermissionRequestsUseCase get() {
        return provide(module, store.get(), source.get());
    }

    public static StorageProvider create(PermissionModule module,
                                         Provider<Storage> store,
                                         Provider<NotificationChecker> source) {
        return new StorageProvider(module, store, source);
    }

    public static GetPermissionRequestsUseCase provide(PermissionModule module, Storage store,
                                                       NotificationChecker source) {
        // checkNotNullFromProvides throws if the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideGetPermissionsToRequestUseCase(store, source));
    }
}
