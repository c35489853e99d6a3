/*
 * Wires the promo banner checks: a map from each placement to its show check, a chooser that
 * combines that map with a separate visibility check, and a use case that wraps the promo banner
 * source. The map holds a single entry. The same store and settings instances are shared by the
 * restriction check and by the restriction setter that check receives.
 */
package app.di12

import banner.cache.Banner as Placement
import app.analytics.placement.RatePlacement
import app.common.KeyValueStore
import app.display.SdkSettings
import app.ralsanor.RateBannerRestrictionCheckUseCase
import app.ralsanor.SetRateRestrictionsUseCase
import app.promo.GetPromoBannersUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase

class PromoBannerModule {

    /**
     * The rate banner is the slot's one fixed placement; its restrictions decide when it shows.
     */
    fun provideBannersMap(keyValueStorage: KeyValueStore, installationService: SdkSettings): Map<Placement, CanShowBannerUseCase> {
        return mapOf(
            RatePlacement.RATE to RateBannerRestrictionCheckUseCase(
                keyValueStorage,
                installationService,
                SetRateRestrictionsUseCase(keyValueStorage, installationService)
            )
        )
    }

    /**
     * Takes the placement map built by provideBannersMap and pairs it with the visibility check
     * inside the chooser.
     */
    fun provideBannerChooser(
        bannersMap: Map<Placement, CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerVisibilityCheck
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap, canShowPromoBannerUseCase)
    }

    fun provideBannerRepository(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }
}
