/*
 * Builds the same banner chain as BannerModule, with two swaps. The ad condition is created with
 * false instead of true, and the per-trigger provider receives a BannerEligibility check rather
 * than the one BannerModule builds from profile and storage data. provideBannerProvider,
 * provideNewBannerProvider and providePromoBannersProvider construct the same types from the same
 * arguments as their BannerModule counterparts.
 */
package app.di.ads

import app.banner.condition.AdsBannerCondition
import app.paywall2.AdmobInterstitialTrigger
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import ads.AdInitializer as AdService
import banner.check.BannerVisibilityCheck as BannerEligibility
import banner.check.CanShowBannerUseCaseImpl as BannersByTypeProvider
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import banner.cache.BannerCache as BannerCacheService
import app.promo.GetPromoBannersUseCase

class BannerModuleAlt {
    /**
     * As in BannerModule, the lambda reads adsService.isInitialized() only when the condition
     * calls it. The positional false is what sets this variant apart.
     */
    fun provideCanShowBannerWithoutAds(
        canShowAdUseCase: CanShowAdUseCase,
        adsService: AdService
    ): CanShowBannerUseCase {
        return AdsBannerCondition(
            canShowAdUseCase = canShowAdUseCase,
            isAdsInitialized = { adsService.isInitialized() },
            false
        )
    }

    /**
     * Passes a BannerEligibility into the parameter named canShowPromoBannerUseCase, so
     * BannersByTypeProvider has to accept that type there for this to compile.
     */
    fun providePromoBannerWithoutAds(
        bannersMap: Map<AdmobInterstitialTrigger, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase = BannersByTypeProvider(
        localBanners = bannersMap,
        canShowPromoBannerUseCase = canShowPromoBannerUseCase
    )

    /**
     * Top of the chain. It receives the GetNewBannerByPriorityUseCase built by
     * provideBannerProvider, the same CanShowBannerUseCase type given to that provider, and a
     * BannerCacheService.
     */
    fun provideNewBannerProvider(
        getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
        canShowBannerUseCase: CanShowBannerUseCase,
        cacheService: BannerCacheService
    ): GetActualBannerUseCase = GetActualBannerUseCase(
        getNewBannerByPriorityUseCase = getNewBannerByPriorityUseCase,
        canShowBannerUseCase = canShowBannerUseCase,
        cacheService = cacheService
    )

    fun provideBannerProvider(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase {
        return GetNewBannerByPriorityUseCase(
            getEvveToUseCase = getEvveToUseCase,
            canShowBannerUseCase = canShowBannerUseCase
        )
    }

    fun providePromoBannersProvider(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase = PromoBannerLoader(
        getPromoBannersUseCase = getPromoBannersUseCase
    )
}
