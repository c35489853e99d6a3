/*
 * Supplies an ObserveWeightsUseCase through WeightModule.createGetCurrentWeightUseCase, fed by a
 * WeightRepository. Nothing is kept between calls; get() re-resolves the repository each time.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.payments.WeightRepository;
import weight.chart.ObserveWeightsUseCase;

public final class ServiceProviderFactory implements Factory<ObserveWeightsUseCase> {
    private final WeightModule module;

    private final Provider<WeightRepository> provider;

    private ServiceProviderFactory(WeightModule module, Provider<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceProviderFactory create(WeightModule module,
            Provider<WeightRepository> provider) {
        return new ServiceProviderFactory(module, provider);
    }

    /**
     * Works without a factory instance. A null from the module surfaces here as
     * NullPointerException.
     */
    public static ObserveWeightsUseCase provideService(WeightModule module,
            WeightRepository provider) {
        return Preconditions.checkNotNullFromProvides(module.createGetCurrentWeightUseCase(provider));
    }

    @Override
    public ObserveWeightsUseCase get() {
        return provideService(module, provider.get());
    }
}
