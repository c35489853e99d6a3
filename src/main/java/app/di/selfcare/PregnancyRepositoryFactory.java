/*
 * Produces a GetWeightMetricSystemUseCase by passing a KeyValueStore to
 * SelfCareModule.provideCheckMetricSystemUseCase; each get fetches the store from its provider and
 * delegates to the static providePregnancyRepository.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

public final class PregnancyRepositoryFactory implements Factory<GetWeightMetricSystemUseCase> {
    private final SelfCareModule module;
    private final Provider<KeyValueStore> healthProvider;

    private PregnancyRepositoryFactory(SelfCareModule module, Provider<KeyValueStore> healthProvider) {
        this.module = module;
        this.healthProvider = healthProvider;
    }

    public static PregnancyRepositoryFactory create(SelfCareModule module, Provider<KeyValueStore> healthProvider) {
        return new PregnancyRepositoryFactory(module, healthProvider);
    }

    public static GetWeightMetricSystemUseCase providePregnancyRepository(SelfCareModule module, KeyValueStore healthRepository) {
        // checkNotNullFromProvides throws if the module returns null, so get never yields null.
        return Preconditions.checkNotNullFromProvides(module.provideCheckMetricSystemUseCase(healthRepository));
    }

    @Override
    public GetWeightMetricSystemUseCase get() {
        // The store comes from healthProvider on every call; nothing is cached in this factory.
        return providePregnancyRepository(module, healthProvider.get());
    }
}
