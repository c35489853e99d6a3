/*
 * Builds a SaveRequestedPermissionUseCase from a Storage by calling
 * PermissionModule.provideSetPermissionRequestedUseCase, resolving the Storage from its Provider
 * again on each get.
 */
package app.permission.di;

import notification.permission.SaveRequestedPermissionUseCase;
import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigProvider implements Factory<SaveRequestedPermissionUseCase> {
    private final PermissionModule module;

    private final Provider<Storage> source;

    private ConfigProvider(PermissionModule module, Provider<Storage> source) {
        this.module = module;
        this.source = source;
    }

    @Override
    public SaveRequestedPermissionUseCase get() {
        return provide(module, source.get());
    }

    public static ConfigProvider create(PermissionModule module, Provider<Storage> source) {
        return new ConfigProvider(module, source);
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides makes a null module result fail
     * here with an exception.
     */
    public static SaveRequestedPermissionUseCase provide(PermissionModule module, Storage source) {
        return Preconditions.checkNotNullFromProvides(module.provideSetPermissionRequestedUseCase(source));
    }
}
