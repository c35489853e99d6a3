/*
 * Creates a MarkFirstWeightAddedUseCase by handing a KeyValueStore to
 * WeightModule.createMarkFirstWeightAddedUseCase. The store provider is only stored by create and
 * is resolved on each get().
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import weight.chart.MarkFirstWeightAddedUseCase;

public final class SettingsProviderFactory implements Factory<MarkFirstWeightAddedUseCase> {
    private final WeightModule module;

    private final Provider<KeyValueStore> provider;

    private SettingsProviderFactory(WeightModule module, Provider<KeyValueStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsProviderFactory create(WeightModule module,
            Provider<KeyValueStore> provider) {
        return new SettingsProviderFactory(module, provider);
    }

    /**
     * Usable with an already-resolved store. A null module result throws NullPointerException
     * before reaching any caller.
     */
    public static MarkFirstWeightAddedUseCase provideSettings(WeightModule module,
            KeyValueStore provider) {
        return Preconditions.checkNotNullFromProvides(module.createMarkFirstWeightAddedUseCase(provider));
    }

    @Override
    public MarkFirstWeightAddedUseCase get() {
        return provideSettings(module, provider.get());
    }
}
