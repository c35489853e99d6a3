/*
 * Builds the same banner chain as BannerUseCasesModule, with two differences. The promo check is
 * any BannerVisibilityCheck, and no provider here builds one, so it comes from elsewhere.
 * CanShowAdBanner gets false as its third argument, where the other module passes true. Each call
 * builds a new object and keeps no state.
 */
package app.banner2

import ads.AdInitializer
import app.ads.ShouldShowAdUseCase
import app.analytics.placement.AdmobPlacement
import app.banner.CanShowAdBanner
import app.promo.GetPromoBannersUseCase
import banner.cache.BannerCache
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase

class PromoBannerUseCasesModule {

    fun provideCanShowAdUseCase(canShowAdUseCase: ShouldShowAdUseCase, adsService: AdInitializer): CanShowBannerUseCase {
        // The lambda defers the isInitialized() read until CanShowAdBanner invokes it, so a later
        // initialization is still seen.
        return CanShowAdBanner(canShowAdUseCase, { isAdsServiceEnabled(adsService) },false)
    }

    /**
     * Accepts the BannerVisibilityCheck interface rather than a concrete class, so any
     * implementation can be combined with the per-placement map.
     */
    fun provideBannersMapUseCase(bannersMap: Map<AdmobPlacement,CanShowBannerUseCase>, canShowPromoBannerUseCase: BannerVisibilityCheck): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap,canShowPromoBannerUseCase)
    }

    fun provideNewBannerByPriorityUseCase(
        getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
        canShowBannerUseCase: CanShowBannerUseCase,
        cacheService: BannerCache
    ): GetActualBannerUseCase{
        return GetActualBannerUseCase(getNewBannerByPriorityUseCase,canShowBannerUseCase,cacheService)
    }

    fun provideEvveToUseCase(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase {
        return GetNewBannerByPriorityUseCase(getEvveToUseCase,canShowBannerUseCase)
    }

    fun providePromoBannersUseCase(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }

    private fun isAdsServiceEnabled(adsService: AdInitializer): Boolean {
        return adsService.isInitialized()
    }

}
