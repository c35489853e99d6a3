/*
 * Dagger factory that turns a KeyValueStore into a GetWeightMetricSystemUseCase through
 * GoalWeightModule.provideRepository; the store is taken from its provider on each get().
 */
package goalweight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.profile.interactor.GetWeightMetricSystemUseCase;

public final class GoalWeightRepositoryFactory implements Factory<GetWeightMetricSystemUseCase> {
    private final GoalWeightModule module;

    private final Provider<KeyValueStore> provider;

    private GoalWeightRepositoryFactory(GoalWeightModule module,
                                        Provider<KeyValueStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GoalWeightRepositoryFactory create(GoalWeightModule module,
                                                     Provider<KeyValueStore> provider) {
        return new GoalWeightRepositoryFactory(module, provider);
    }

    public static GetWeightMetricSystemUseCase provideRepository(GoalWeightModule module,
                                                                 KeyValueStore keyValueStore) {
        // A null from provideRepository becomes a NullPointerException here instead of reaching
        // consumers.
        return Preconditions.checkNotNullFromProvides(
                module.provideRepository(keyValueStore));
    }

    @Override
    public GetWeightMetricSystemUseCase get() {
        // Each call reads the store provider again and asks the module for a fresh result; nothing
        // is kept in this factory.
        return provideRepository(module, provider.get());
    }
}
