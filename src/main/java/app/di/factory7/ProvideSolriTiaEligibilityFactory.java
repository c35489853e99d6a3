package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.profile.interactor.GetUserUseCase;
import selfcare.solritia.SolriTiaEligibility;

/**
 * Builds SolriTiaEligibility from a KeyValueStore, GetUserUseCase and SdkSettings.
 * ProvideSolriTiaCanShowBannerFactory takes this type as its only input.
 */
public final class ProvideSolriTiaEligibilityFactory implements d_2<SolriTiaEligibility> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<GetUserUseCase> secondProvider;

    private final j_2<SdkSettings> thirdProvider;

    private ProvideSolriTiaEligibilityFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider, j_2<SdkSettings> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideSolriTiaEligibilityFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<GetUserUseCase> secondProvider,
            j_2<SdkSettings> thirdProvider) {
        return new ProvideSolriTiaEligibilityFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static SolriTiaEligibility provide(UseCaseModule component,
            KeyValueStore keyValueStore, GetUserUseCase getUserUseCase,
            SdkSettings sdkSettings) {
        return i_2.f(component.provideSolriTiaEligibility(keyValueStore, getUserUseCase, sdkSettings));
    }

    @Override
    public SolriTiaEligibility get() {
        // Providers are resolved in declaration order on every call, and the module result passes
        // through i_2.f each time.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
