package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.payments.WeightRepository;
import weight.chart.ObserveWeightsUseCase;

public final class ServiceProviderFactory implements d_2<ObserveWeightsUseCase> {
    private final WeightModule module;

    private final j_2<WeightRepository> provider;

    /**
     * Private: instances come only through create().
     */
    private ServiceProviderFactory(WeightModule module, j_2<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceProviderFactory create(WeightModule module,
            j_2<WeightRepository> provider) {
        return new ServiceProviderFactory(module, provider);
    }

    public static ObserveWeightsUseCase provideService(WeightModule module,
            WeightRepository provider) {
        return i_2.f(module.createGetCurrentWeightUseCase(provider));
    }

    @Override
    public ObserveWeightsUseCase get() {
        // The repository is resolved and createGetCurrentWeightUseCase called anew on each get();
        // nothing is cached here.
        return provideService(module, provider.get());
    }
}
