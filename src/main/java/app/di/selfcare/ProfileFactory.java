/*
 * Produces a TrialActivationDateUseCase by passing a KeyValueStore to
 * SelfCareModule.provideGetTrialActivatedDateUseCase; get reads the store from its provider on
 * each call and delegates to the static provideProfile.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cards.TrialActivationDateUseCase;
import app.common.KeyValueStore;

public final class ProfileFactory implements Factory<TrialActivationDateUseCase> {
    private final SelfCareModule module;
    private final Provider<KeyValueStore> healthProvider;

    private ProfileFactory(SelfCareModule module, Provider<KeyValueStore> healthProvider) {
        this.module = module;
        this.healthProvider = healthProvider;
    }

    public static ProfileFactory create(SelfCareModule module, Provider<KeyValueStore> healthProvider) {
        return new ProfileFactory(module, healthProvider);
    }

    public static TrialActivationDateUseCase provideProfile(SelfCareModule module, KeyValueStore healthRepository) {
        // A null module result throws here rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideGetTrialActivatedDateUseCase(healthRepository));
    }

    @Override
    public TrialActivationDateUseCase get() {
        // No instance is kept between calls by this factory.
        return provideProfile(module, healthProvider.get());
    }
}
