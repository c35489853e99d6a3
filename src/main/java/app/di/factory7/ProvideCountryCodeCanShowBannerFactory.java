package app.di.factory7;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.installation.CountryCodeProvider;
import banner.interactor.CanShowBannerUseCase;

/**
 * CanShowBannerUseCase built from a KeyValueStore, SdkSettings and CountryCodeProvider. Every
 * get() reads all three providers in that order and asks the module again.
 */
public final class ProvideCountryCodeCanShowBannerFactory implements d_2<CanShowBannerUseCase> {
    private final UseCaseModule component;

    private final j_2<KeyValueStore> firstProvider;

    private final j_2<SdkSettings> secondProvider;

    private final j_2<CountryCodeProvider> thirdProvider;

    private ProvideCountryCodeCanShowBannerFactory(UseCaseModule component, j_2<KeyValueStore> firstProvider,
            j_2<SdkSettings> secondProvider,
            j_2<CountryCodeProvider> thirdProvider) {
        this.component = component;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ProvideCountryCodeCanShowBannerFactory create(UseCaseModule component,
            j_2<KeyValueStore> firstProvider,
            j_2<SdkSettings> secondProvider,
            j_2<CountryCodeProvider> thirdProvider) {
        return new ProvideCountryCodeCanShowBannerFactory(component, firstProvider, secondProvider, thirdProvider);
    }

    public static CanShowBannerUseCase provide(UseCaseModule component,
            KeyValueStore keyValueStore, SdkSettings sdkSettings,
            CountryCodeProvider countryCodeProvider) {
        // The module result passes through i_2.f before it is returned.
        return i_2.f(component.provideCountryCodeCanShowBanner(keyValueStore, sdkSettings, countryCodeProvider));
    }

    @Override
    public CanShowBannerUseCase get() {
        return provide(component, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
