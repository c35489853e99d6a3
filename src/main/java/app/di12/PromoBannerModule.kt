package app.di12

import banner.cache.Banner as Placement
import app.promo.GetPromoBannersUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase

class PromoBannerModule {

    /**
     * Supplies no per-placement use cases, so the chooser gets an empty map.
     */
    fun provideBannersMap(): Map<Placement, CanShowBannerUseCase> {
        return emptyMap()
    }

    /**
     * Combines the placement map with the general visibility check into one CanShowBannerUseCase.
     */
    fun provideBannerChooser(
        bannersMap: Map<Placement, CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerVisibilityCheck
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap, canShowPromoBannerUseCase)
    }

    /**
     * Slot banners are read through the promo banner use case.
     */
    fun provideBannerRepository(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }
}
