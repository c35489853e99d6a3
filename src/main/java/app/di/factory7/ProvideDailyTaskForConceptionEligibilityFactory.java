package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.conception3.DailyTaskForConceptionEligibilityUseCase;
import app.feature.DisabledFeatureUseCase;

/**
 * Builds DailyTaskForConceptionEligibilityUseCase from a KeyValueStore and DisabledFeatureUseCase.
 * ProvideDailyTaskCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideDailyTaskForConceptionEligibilityFactory implements d_2<DailyTaskForConceptionEligibilityUseCase> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<DisabledFeatureUseCase> secondProvider;

    private ProvideDailyTaskForConceptionEligibilityFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<DisabledFeatureUseCase> secondProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProvideDailyTaskForConceptionEligibilityFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<DisabledFeatureUseCase> secondProvider) {
        return new ProvideDailyTaskForConceptionEligibilityFactory(component, firstProvider, secondProvider);
    }

    public static DailyTaskForConceptionEligibilityUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, DisabledFeatureUseCase disabledFeatureUseCase) {
        return i_2.f(component.provideDailyTaskForConceptionEligibility(keyValueStore, disabledFeatureUseCase));
    }

    @Override
    public DailyTaskForConceptionEligibilityUseCase get() {
        // Each call resolves the store first, then the disabled-feature use case, and calls the
        // module again.
        return provide(component, firstProvider.get(), secondProvider.get());
    }
}
