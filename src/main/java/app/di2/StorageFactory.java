/*
 * Supplies an AddRestrictionActionUseCase from AppModule.provideAnalyticsStorage, built on a
 * KeyValueStore. get resolves the store and calls the static provideStorage, which rejects a null
 * module result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import restriction.AddRestrictionActionUseCase;

public final class StorageFactory implements Factory<AddRestrictionActionUseCase> {
    private final AppModule module;
    /**
     * Source of the KeyValueStore, read only when get() runs.
     */
    private final Provider<KeyValueStore> providerRef;

    /**
     * Private; instances come from create.
     */
    private StorageFactory(AppModule module, Provider<KeyValueStore> providerRef) {
        this.module = module;
        this.providerRef = providerRef;
    }

    public static StorageFactory create(AppModule module, Provider<KeyValueStore> providerRef) {
        return new StorageFactory(module, providerRef);
    }

    /**
     * Static form usable without a factory instance; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static AddRestrictionActionUseCase provideStorage(AppModule module, KeyValueStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsStorage(store));
    }

    @Override
    public AddRestrictionActionUseCase get() {
        // Resolves the store and calls the module afresh each time.
        return provideStorage(module, providerRef.get());
    }
}
