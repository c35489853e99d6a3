/*
 * Builds the banner-selection objects through hand-written factory methods, each passing its
 * arguments straight into a constructor. The chain runs bottom-up. providePromoBannersProvider
 * wraps GetPromoBannersUseCase as a GetEvveToUseCase, provideBannerProvider pairs that with a
 * CanShowBannerUseCase, and provideNewBannerProvider adds a BannerCacheService on top. Two methods
 * return CanShowBannerUseCase: one is built from the ad checks and one from a per-trigger map, so
 * whoever calls them decides which check each consumer gets.
 */
package app.di.ads

import app.banner.condition.AdsBannerCondition
import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase as GetDaysSinceProfileDateAction
import app.paywall2.AdmobInterstitialTrigger
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import app.ads.ShouldShowAdUseCase as CanShowAdUseCase
import app.common.KeyValueStore as Storage
import ads.AdInitializer as AdService
import banner.check.CanShowBannerUseCaseImpl as BannersByTypeProvider
import banner.check.CanShowPromoBannerUseCaseImpl as CanShowPromoBannerUseCase
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import banner.cache.BannerCache as BannerCacheService
import app.promo.GetPromoBannersUseCase

class BannerModule {
    /**
     * The lambda defers adsService.isInitialized() until the condition invokes it, so the check
     * sees the ad service state at that moment rather than at construction. The trailing
     * positional true is the only argument that differs from
     * BannerModuleAlt.provideCanShowBannerWithoutAds.
     */
    fun provideCanShowBannerWithAds(
        canShowAdUseCase: CanShowAdUseCase,
        adsService: AdService
    ): CanShowBannerUseCase {
        return AdsBannerCondition(
            canShowAdUseCase = canShowAdUseCase,
            isAdsInitialized = { adsService.isInitialized() },
            true
        )
    }

    fun providePromoBanner(
        bannersMap: Map<AdmobInterstitialTrigger, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: CanShowPromoBannerUseCase
    ): CanShowBannerUseCase = BannersByTypeProvider(
        localBanners = bannersMap,
        canShowPromoBannerUseCase = canShowPromoBannerUseCase
    )

    /**
     * Its result is the canShowPromoBannerUseCase argument that providePromoBanner expects.
     */
    fun provideCanShowPromoBanner(
        getProfileUseCase: GetProfileUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction,
        keyValueStorage: Storage
    ): CanShowPromoBannerUseCase = CanShowPromoBannerUseCase(
        getProfileUseCase = getProfileUseCase,
        getDaysSinceOnBoardingCompletedUseCase = getDaysSinceOnBoardingCompletedUseCase,
        keyValueStorage = keyValueStorage
    )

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
    ): GetNewBannerByPriorityUseCase = GetNewBannerByPriorityUseCase(
        getEvveToUseCase = getEvveToUseCase,
        canShowBannerUseCase = canShowBannerUseCase
    )

    fun providePromoBannersProvider(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase = PromoBannerLoader(
        getPromoBannersUseCase = getPromoBannersUseCase
    )
}
