/*
 * Creates the GuideSource by passing an ApiService and a KeyValueStore to the module's
 * provideGuidePdfService, and throws if the module returns null. Each get reads both providers and
 * builds through the module again; no instance is kept.
 */
package app.injection.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.data.api.ApiService;
import app.guide.GuideSource;

public final class StorageFactory implements Factory<GuideSource> {

    private final GuidePdfModule module;
    /**
     * databaseProvider supplies the ApiService and preferencesProvider the KeyValueStore, passed
     * in that order to provideGuidePdfService.
     */
    private final Provider<ApiService> databaseProvider;
    private final Provider<KeyValueStore> preferencesProvider;

    private StorageFactory(GuidePdfModule module, Provider<ApiService> databaseProvider, Provider<KeyValueStore> preferencesProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static StorageFactory create(GuidePdfModule module, Provider<ApiService> databaseProvider, Provider<KeyValueStore> preferencesProvider) {
        return new StorageFactory(module, databaseProvider, preferencesProvider);
    }

    /**
     * Static entry point for callers that already hold both dependencies; get feeds it from the
     * providers.
     */
    public static GuideSource provideStorage(GuidePdfModule module, ApiService apiService, KeyValueStore keyValueStore) {
        return Preconditions.checkNotNullFromProvides(module.provideGuidePdfService(apiService, keyValueStore));
    }

    @Override
    public GuideSource get() {
        return provideStorage(module, databaseProvider.get(), preferencesProvider.get());
    }
}
