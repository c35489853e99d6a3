package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.payments.WeightRepository;
import weight.chart.RemoveWeightUseCase;

public final class PreferencesProviderFactory implements d_2<RemoveWeightUseCase> {
    private final WeightModule module;

    private final j_2<WeightRepository> provider;

    /**
     * Private: instances come only through create().
     */
    private PreferencesProviderFactory(WeightModule module, j_2<WeightRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PreferencesProviderFactory create(WeightModule module,
            j_2<WeightRepository> provider) {
        return new PreferencesProviderFactory(module, provider);
    }

    public static RemoveWeightUseCase providePreferences(WeightModule module,
            WeightRepository provider) {
        return i_2.f(module.createRemoveWeightUseCase(provider));
    }

    @Override
    public RemoveWeightUseCase get() {
        // Each get() resolves the repository and calls createRemoveWeightUseCase again; no
        // instance is held here.
        return providePreferences(module, provider.get());
    }
}
