package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

public final class RepositoryProviderFactory implements d_2<GetWeightMetricSystemUseCase> {
    private final WeightModule module;

    private final j_2<KeyValueStore> provider;

    /**
     * Private: instances come only through create().
     */
    private RepositoryProviderFactory(WeightModule module, j_2<KeyValueStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryProviderFactory create(WeightModule module,
            j_2<KeyValueStore> provider) {
        return new RepositoryProviderFactory(module, provider);
    }

    public static GetWeightMetricSystemUseCase provideRepository(WeightModule module,
            KeyValueStore provider) {
        return i_2.f(module.createCheckMetricSystemUseCase(provider));
    }

    @Override
    public GetWeightMetricSystemUseCase get() {
        // The store is fetched and the module's create method called on every get(); this class
        // keeps no built instance between calls.
        return provideRepository(module, provider.get());
    }
}
