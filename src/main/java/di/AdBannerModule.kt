/*
 * Builds the ad banner presenter by hand from the dependencies that AppComponent exposes. It
 * creates the profile store and the ad use cases through explicit factory calls rather than
 * injection. The provider has no scope, so each request gets a new presenter.
 */
package di

import app.ads3.AdModule
import app.di.profile.ProfileModule
import app.di2.AppComponent
import com.gartavio.womancalendar.ad.banner.mvp.AdBannerPresenter
import dagger.Module
import dagger.Provides

/**
 * The ad banner's presenter, with the ad use cases the ad module makes for the banner's
 * composable twin.
 */
@Module
class AdBannerModule {

    @Provides
    fun provideAdBannerPresenter(appComponent: AppComponent): AdBannerPresenter {
        // The health repository serves as the key-value storage shared by the profile store and
        // the shown, hidden and clicked ad use cases.
        val keyValueStorage = appComponent.getHealthRepository()
        return AdBannerPresenter(
            appComponent.getNotificationService(),
            ProfileModule().createProfileStore(
                keyValueStorage,
                appComponent.getDayUseCase(),
                appComponent.getDataRepository(),
                appComponent.getBannerSource(),
                appComponent.getDaysSinceOnBoardingUseCase(),
            ),
            appComponent.getTrackEventUseCase(),
            AdModule.provideMarkAdShownUseCase(keyValueStorage, appComponent.getSessionFetchAction()),
            AdModule.provideMarkAdHiddenUseCase(keyValueStorage),
            AdModule.provideGetAdPaddingUseCase(appComponent.getPreferenceStore()),
            AdModule.provideMarkAdClickedUseCase(keyValueStorage),
        )
    }
}
