/*
 * Produces a GetWeightMetricSystemUseCase by giving a KeyValueStore to
 * WeightModule.createCheckMetricSystemUseCase. Every get() resolves the store and invokes the
 * module afresh.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

public final class RepositoryProviderFactory implements Factory<GetWeightMetricSystemUseCase> {
    private final WeightModule module;

    private final Provider<KeyValueStore> provider;

    private RepositoryProviderFactory(WeightModule module, Provider<KeyValueStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryProviderFactory create(WeightModule module,
            Provider<KeyValueStore> provider) {
        return new RepositoryProviderFactory(module, provider);
    }

    /**
     * Static form taking an already-resolved KeyValueStore. A null from
     * createCheckMetricSystemUseCase throws NullPointerException.
     */
    public static GetWeightMetricSystemUseCase provideRepository(WeightModule module,
            KeyValueStore provider) {
        return Preconditions.checkNotNullFromProvides(module.createCheckMetricSystemUseCase(provider));
    }

    @Override
    public GetWeightMetricSystemUseCase get() {
        return provideRepository(module, provider.get());
    }
}
