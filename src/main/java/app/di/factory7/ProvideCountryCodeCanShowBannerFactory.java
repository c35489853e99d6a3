/*
 * Supplies a CanShowBannerUseCase from UseCaseModule.provideCountryCodeCanShowBanner, which takes
 * a KeyValueStore, SdkSettings and a CountryCodeProvider. get() resolves the three providers in
 * that order and forwards them via the static provide. Like the other CanShowBannerUseCase
 * factories in this package, it returns the interface type, so callers see only the interface and
 * not which check was built.
 */
package app.di.factory7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.installation.CountryCodeProvider;
import banner.interactor.CanShowBannerUseCase;

public final class ProvideCountryCodeCanShowBannerFactory implements Factory<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final Provider<KeyValueStore> firstProvider;

    /**
     * SdkSettings is also the second input of
     * ProvideGetLaunchCountAfterBoardingCompletedUseCaseFactory; here it is the middle argument.
     */
    private final Provider<SdkSettings> secondProvider;

    private final Provider<CountryCodeProvider> thirdProvider;

    private ProvideCountryCodeCanShowBannerFactory(UseCaseModule component, Provider<KeyValueStore> firstProvider,
            Provider<SdkSettings> secondProvider,
            Provider<CountryCodeProvider> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideCountryCodeCanShowBannerFactory create(UseCaseModule component,
            Provider<KeyValueStore> firstProvider,
            Provider<SdkSettings> secondProvider,
            Provider<CountryCodeProvider> thirdProvider) {
        return new ProvideCountryCodeCanShowBannerFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, SdkSettings sdkSettings,
            CountryCodeProvider countryCodeProvider) {
        // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(component.provideCountryCodeCanShowBanner(keyValueStore, sdkSettings, countryCodeProvider));
    }

    @Override
    public CanShowBannerUseCase get() {
        // Each call makes three provider calls and one module call; nothing is kept between calls.
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
