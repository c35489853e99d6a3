package app.di.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import weight.chart.MarkFirstWeightAddedUseCase;

public final class SettingsProviderFactory implements d_2<MarkFirstWeightAddedUseCase> {
    private final WeightModule module;

    private final j_2<KeyValueStore> provider;

    /**
     * Private: instances come only through create().
     */
    private SettingsProviderFactory(WeightModule module, j_2<KeyValueStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsProviderFactory create(WeightModule module,
            j_2<KeyValueStore> provider) {
        return new SettingsProviderFactory(module, provider);
    }

    public static MarkFirstWeightAddedUseCase provideSettings(WeightModule module,
            KeyValueStore provider) {
        return i_2.f(module.createMarkFirstWeightAddedUseCase(provider));
    }

    @Override
    public MarkFirstWeightAddedUseCase get() {
        // The store is fetched on each get() and the module builds again; this factory holds no
        // result.
        return provideSettings(module, provider.get());
    }
}
