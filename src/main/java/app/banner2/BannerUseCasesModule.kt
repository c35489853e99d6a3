/*
 * Builds the banner use cases with plain constructor calls and keeps no state, so each provider
 * call returns a new object. The providers chain: GetPromoBannersUseCase feeds a GetEvveToUseCase,
 * which with a CanShowBannerUseCase feeds GetNewBannerByPriorityUseCase, which with a check and a
 * BannerCache feeds GetActualBannerUseCase. The caller passes each earlier result into the next
 * provider, so the later ones need the earlier ones built first.
 */
package app.banner2

import ads.AdInitializer
import app.ads.ShouldShowAdUseCase
import app.analytics.placement.AdmobPlacement
import app.banner.CanShowAdBanner
import app.common.KeyValueStore
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.GetPromoBannersUseCase
import banner.cache.BannerCache
import banner.check.CanShowBannerUseCaseImpl
import banner.check.CanShowPromoBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase

class BannerUseCasesModule {

    fun provideCanShowAdUseCase(canShowAdUseCase: ShouldShowAdUseCase, adsService: AdInitializer): CanShowBannerUseCase {
        // The initialized check is passed as a lambda, so AdInitializer.isInitialized() is not
        // read when the object is built. The third argument is true here, where
        // PromoBannerUseCasesModule passes false.
        return CanShowAdBanner(canShowAdUseCase, { isAdsServiceEnabled(adsService) },true)
    }

    /**
     * The promo check is the concrete CanShowPromoBannerUseCaseImpl, so the result of
     * provideCanShowPromoBannerUseCase fits here directly.
     */
    fun provideBannersMapUseCase(bannersMap: Map<AdmobPlacement,CanShowBannerUseCase>, canShowPromoBannerUseCase: CanShowPromoBannerUseCaseImpl): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap,canShowPromoBannerUseCase)
    }

    fun provideCanShowPromoBannerUseCase(
        getProfileUseCase: GetUserUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
        keyValueStorage: KeyValueStore
    ): CanShowPromoBannerUseCaseImpl {
        return CanShowPromoBannerUseCaseImpl(getProfileUseCase, getDaysSinceOnBoardingCompletedUseCase, keyValueStorage)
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

    /**
     * Wrapped so the lambda above reads the adsService captured from its caller.
     */
    private fun isAdsServiceEnabled(adsService: AdInitializer): Boolean {
        return adsService.isInitialized()
    }

}
