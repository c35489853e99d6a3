package app.di.ads

import app.banner.condition.AdsBannerCondition
import app.onboarding4.GetProfileUseCase
import app.onboarding4.GetDaysSinceProfileDateAction
import app.paywall2.AdmobInterstitialTrigger
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import advertising.CanShowAdUseCase
import storage.Storage
import ads.AdInitializer as AdService
import promo.BannersByTypeProvider
import promo.CanShowPromoBannerUseCase
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import banner.cache.BannerCache as BannerCacheService
import app.promo.GetPromoBannersUseCase

class BannerModule {
    fun provideCanShowBannerWithAds(
        canShowAdUseCase: CanShowAdUseCase,
        adsService: AdService
    ): CanShowBannerUseCase {
        // The third, positional argument is true here and false in BannerModuleAlt, and it is the
        // only difference between the two conditions. The lambda defers adsService.isAdsEnabled()
        // until the condition calls it, rather than reading it once when this provider runs.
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
        bannersByTypeMap = bannersMap,
        conditionOfPromoBanner = canShowPromoBannerUseCase
    )

    fun provideCanShowPromoBanner(
        getProfileUseCase: GetProfileUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileDateAction,
        keyValueStorage: Storage
    ): CanShowPromoBannerUseCase = CanShowPromoBannerUseCase(
        getProfileUseCase = getProfileUseCase,
        getDaysSinceProfileDateAction = getDaysSinceOnBoardingCompletedUseCase,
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

    /**
     * Middle of the chain: the PromoBannerLoader from providePromoBannersProvider feeds this, and
     * the result feeds provideNewBannerProvider.
     */
    fun provideGarvaNorProvider(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase = GetNewBannerByPriorityUseCase(
        getActualBannersUseCase = getEvveToUseCase,
        canShowBannerUseCase = canShowBannerUseCase
    )

    fun providePromoBannersProvider(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase = PromoBannerLoader(
        getPromoBannersUseCase = getPromoBannersUseCase
    )
}
