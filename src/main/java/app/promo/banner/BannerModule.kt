/*
 * Dagger module that assembles the promo banner view model factory: the config reader yields the
 * change-time use case, the repository yields the banners use case, and both join
 * TrackEventUseCase in a function from CreationExtras to ViewModel.
 */
package app.promo.banner

import app.content2.TrackEventUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.Module
import dagger.Provides
import app.promo.model.PromoBannerRepository as PromoBannerService
import banner.check.BannerTimeChangeThreshold as GetPromoBannersChangeTimeUseCase
import app.promo.GetPromoBannersUseCase
import app.payments.config.PrefsReader as RemoteConfigService

@Module
abstract class BannerModule {

    @Module
    companion object {
        @Provides
        fun provideGetPromoBannersChangeTimeUseCase(
            remoteConfigService: RemoteConfigService,
        ): GetPromoBannersChangeTimeUseCase {
            return GetPromoBannersChangeTimeUseCase(remoteConfigService)
        }

        @Provides
        fun provideGetPromoBannersUseCase(
            promoBannerService: PromoBannerService
        ): GetPromoBannersUseCase {
            return GetPromoBannersUseCase(promoBannerService)
        }

        @Provides
        fun provideBannerViewModelFactory(
            trackEventUseCase: TrackEventUseCase,
            getPromoBannersUseCase: GetPromoBannersUseCase,
            getPromoBannersChangeTimeUseCase: GetPromoBannersChangeTimeUseCase
        ): (CreationExtras) -> ViewModel = PromoBannerViewModelFactory(
            trackEventUseCase,
            getPromoBannersUseCase,
            getPromoBannersChangeTimeUseCase
        )
    }
}
