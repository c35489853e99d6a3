package app.ads

import adrules.CanShowAdUseCase
import ads.AdService
import ads.availability.AdsAvailabilityUseCase
import app.paywall2.CalendarAdTrigger
import banner.slot.CanShowBannerUseCase
import banner.slot.GetEvveToUseCase
import dagger.Module
import dagger.Provides
import promo.BannerEligibility
import promo.BannersByTypeProvider
import promo.PromoBannerLoader
import promobanner.GetPromoBannersUseCase

@Module
class AdsModule {

    /**
     * The lambda defers reading adsService.isAvailable until AdsAvailabilityUseCase invokes it.
     */
    @Provides
    fun provideAdBanner(
        canShowAdUseCase: CanShowAdUseCase,
        adsService: AdService
    ): CanShowBannerUseCase = AdsAvailabilityUseCase(canShowAdUseCase) { adsService.isAvailable }

    @Provides
    fun providePromoBanners(
        bannersMap: Map<CalendarAdTrigger, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase {
        return BannersByTypeProvider(bannersMap, canShowPromoBannerUseCase)
    }

    @Provides
    fun provideGetPromoBanners(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return PromoBannerLoader(getPromoBannersUseCase)
    }

}
