/*
 * Dagger bindings for banner eligibility: an entry keyed by CALENDAR_AD is contributed into a map,
 * and that map plus a BannerEligibility check are wrapped into the plain CanShowBannerUseCase
 * binding. A separate binding wraps GetPromoBannersUseCase as GetEvveToUseCase. Several types are
 * imported under aliases, so names here differ from the classes built.
 */
package app.ads

import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import ads.AdInitializer as AdService
import ads.availability.AdsAvailabilityUseCase
import app.analytics.placement.CalendarAdPlacement
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import banner.check.BannerVisibilityCheck as BannerEligibility
import banner.check.CanShowBannerUseCaseImpl as BannersByTypeProvider
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import app.promo.GetPromoBannersUseCase

@Module
class AdsModule {

    /**
     * The lambda defers reading adsService.isInitialized() until AdsAvailabilityUseCase invokes it.
     * It goes into the map that providePromoBanners takes, under CALENDAR_AD.
     */
    @Provides
    @IntoMap
    @CalendarAdTriggerKey(CalendarAdPlacement.CALENDAR_AD)
    fun provideAdBanner(
        canShowAdUseCase: CanShowAdUseCase,
        adsService: AdService
    ): CanShowBannerUseCase = AdsAvailabilityUseCase(canShowAdUseCase) { adsService.isInitialized() }

    @Provides
    fun providePromoBanners(
        bannersMap: Map<CalendarAdPlacement, @JvmSuppressWildcards CanShowBannerUseCase>,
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
