/*
 * Builds DailyTaskForConceptionEligibilityUseCase via
 * UseCaseModule.provideDailyTaskForConceptionEligibility from a KeyValueStore and a
 * DisabledFeatureUseCase. ProvideDailyTaskCanShowBannerFactory takes this type as its single
 * input. get() resolves both providers and forwards them with the module to the static provide,
 * which rejects a null result.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.conception3.DailyTaskForConceptionEligibilityUseCase;
import app.feature.DisabledFeatureUseCase;

public final class ProvideDailyTaskForConceptionEligibilityFactory implements Factory<DailyTaskForConceptionEligibilityUseCase> {
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    /**
     * Provides the DisabledFeatureUseCase passed second to the module method; it is resolved again
     * on every get().
     */
    private final Provider<DisabledFeatureUseCase> secondProvider;

    private ProvideDailyTaskForConceptionEligibilityFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<DisabledFeatureUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideDailyTaskForConceptionEligibilityFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<DisabledFeatureUseCase> secondProvider) {
        return new ProvideDailyTaskForConceptionEligibilityFactory(component, firstProvider, secondProvider);
    }

    /**
     * The argument order, store then DisabledFeatureUseCase, must match the module method; a null
     * result throws NullPointerException.
     */
    public static DailyTaskForConceptionEligibilityUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, DisabledFeatureUseCase disabledFeatureUseCase) {
        return Preconditions.checkNotNullFromProvides(component.provideDailyTaskForConceptionEligibility(keyValueStore, disabledFeatureUseCase));
    }

    @Override
    public DailyTaskForConceptionEligibilityUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
