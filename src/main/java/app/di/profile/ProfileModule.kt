/*
 * Dagger module that supplies ShouldShowAdUseCase, building it from five injected dependencies
 * passed to its constructor in parameter order.
 */
package app.di.profile

import app.ads.ShouldShowAdUseCase
import app.common.KeyValueStore
import app.display.SdkSettings
import app.installation.CountryCodeProvider
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import dagger.Module
import dagger.Provides

@Module
class ProfileModule {

    /**
     * Dagger binds by return type, so this method provides ShouldShowAdUseCase whatever its name;
     * because it is unscoped, it runs again for each injection.
     */
    @Provides
    fun createProfileStore(
        keyValueStorage: KeyValueStore,
        getProfileUseCase: GetUserUseCase,
        installationService: SdkSettings,
        getCountryCodeUseCase: CountryCodeProvider,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
    ): ShouldShowAdUseCase {
        return ShouldShowAdUseCase(
            keyValueStorage,
            getProfileUseCase,
            installationService,
            getCountryCodeUseCase,
            getDaysSinceOnBoardingCompletedUseCase
        )
    }
}
