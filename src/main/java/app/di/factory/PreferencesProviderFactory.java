/*
 * Yields a RemoveWeightUseCase from WeightModule.createRemoveWeightUseCase and a WeightRepository.
 * The repository provider is stored at create time and resolved anew on every get().
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments.WeightRepository;
import weight.chart.RemoveWeightUseCase;

public final class PreferencesProviderFactory implements Factory<RemoveWeightUseCase> {
    private final WeightModule module;

    private final Provider<WeightRepository> provider;

    private PreferencesProviderFactory(WeightModule module, Provider<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PreferencesProviderFactory create(WeightModule module,
            Provider<WeightRepository> provider) {
        return new PreferencesProviderFactory(module, provider);
    }

    /**
     * Rejects a null module result with NullPointerException. It can be called directly with a
     * repository in hand, bypassing the provider.
     */
    public static RemoveWeightUseCase providePreferences(WeightModule module,
            WeightRepository provider) {
        return Preconditions.checkNotNullFromProvides(module.createRemoveWeightUseCase(provider));
    }

    @Override
    public RemoveWeightUseCase get() {
        return providePreferences(module, provider.get());
    }
}
