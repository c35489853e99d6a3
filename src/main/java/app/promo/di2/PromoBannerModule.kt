package app.promo.di2

import androidx.lifecycle.ViewModel
import app.content2.TrackEventUseCase
import app.payments.config.PrefsReader
import app.promo.GetPromoBannersUseCase
import app.promo.model.PromoBannerRepository
import banner.check.BannerTimeChangeThreshold
import dagger.Module
import dagger.Provides
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Module for Promo banner
 *
 */
@Module
abstract class PromoBannerModule {

    /**
     * Provides promo banner use cases and the ViewModel factory
     *
     */
    @Module
    companion object {

        /**
         * Returns use case for the promo banners change time
         *
         */
        @Provides
        fun provideGetPromoBannersChangeTimeUseCase(remoteConfigService: PrefsReader): BannerTimeChangeThreshold {
            // The threshold reads its settings through the given PrefsReader.
            return BannerTimeChangeThreshold(remoteConfigService)
        }

        /**
         * Returns use case for calling promo banners
         *
         */
        @Provides
        fun provideGetPromoBannersUseCase(promoBannerService: PromoBannerRepository): GetPromoBannersUseCase {
            // The use case fetches banners through the injected repository.
            return GetPromoBannersUseCase(promoBannerService)
        }

        /**
         * Returns the ViewModel factory that reads the promo banner from creation extras
         *
         */
        @Provides
        fun provideCreationViewModelFactory(
            trackEventUseCase: TrackEventUseCase,
            getPromoBannersUseCase: GetPromoBannersUseCase,
            getPromoBannersChangeTimeUseCase: BannerTimeChangeThreshold,
        ): (CreationExtras) -> ViewModel {
            // Exposed as a plain function from extras to ViewModel. Each call reads the
            // PromoBanner from those extras and throws if it is absent, so the caller must put the
            // banner under the creation key.
            return PromoBannerViewModelFactory(
                trackEventUseCase,
                getPromoBannersUseCase,
                getPromoBannersChangeTimeUseCase
            )
        }
    }

}
