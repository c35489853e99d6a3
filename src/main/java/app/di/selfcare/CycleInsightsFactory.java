/*
 * Produces a SelfCareShownUseCase by passing a KeyValueStore, a GetUserUseCase and SdkSettings to
 * SelfCareModule.provideCanShowSelfCarePayWallUseCase. create keeps the module and three
 * providers; get reads one value from each provider and hands them to the static
 * provideCycleInsights, which can also be called directly with ready instances.
 */
package app.di.selfcare;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.paywall2.SelfCareShownUseCase;
import app.profile.interactor.GetUserUseCase;

public final class CycleInsightsFactory implements Factory<SelfCareShownUseCase> {
    private final SelfCareModule module;
    private final Provider<KeyValueStore> healthProvider;
    private final Provider<GetUserUseCase> settingsProvider;
    private final Provider<SdkSettings> preferencesProvider;

    private CycleInsightsFactory(SelfCareModule module, Provider<KeyValueStore> healthProvider, Provider<GetUserUseCase> settingsProvider, Provider<SdkSettings> preferencesProvider) {
        this.module = module;
        this.healthProvider = healthProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CycleInsightsFactory create(SelfCareModule module, Provider<KeyValueStore> healthProvider, Provider<GetUserUseCase> settingsProvider, Provider<SdkSettings> preferencesProvider) {
        return new CycleInsightsFactory(module, healthProvider, settingsProvider, preferencesProvider);
    }

    public static SelfCareShownUseCase provideCycleInsights(SelfCareModule module, KeyValueStore healthRepository, GetUserUseCase settingsRepository, SdkSettings preferencesRepository) {
        // Argument order must match the module method: store first, then the user use case, then
        // SdkSettings; a null result from the module throws instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideCanShowSelfCarePayWallUseCase(healthRepository, settingsRepository, preferencesRepository));
    }

    @Override
    public SelfCareShownUseCase get() {
        // Each call asks every provider anew, so whether instances are shared depends on those
        // providers.
        return provideCycleInsights(module, healthProvider.get(), settingsProvider.get(), preferencesProvider.get());
    }
}
