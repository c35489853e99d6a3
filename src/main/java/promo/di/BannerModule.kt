/*
 * Supplies banner use cases: an empty screen-to-check map, a CanShowBannerUseCase combining that
 * map with the eligibility check, and a GetEvveToUseCase wrapping GetPromoBannersUseCase.
 */
package promo.di

import paywall.PaywallScreen
import banner.check.BannerVisibilityCheck as BannerEligibility
import banner.check.CanShowBannerUseCaseImpl as BannersByTypeProvider
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import app.promo.GetPromoBannersUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase

class BannerModule {
    /**
     * The map is empty, so the combined check gets no per-screen entries; JvmSuppressWildcards
     * keeps the value type exact in Java signatures so the injected map types match.
     */
    fun provideBannersMap(): Map<PaywallScreen, @JvmSuppressWildcards CanShowBannerUseCase> {
        return mapOf()
    }

    fun providePromoBanner(
        bannersMap: Map<PaywallScreen, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase {
        return BannersByTypeProvider(bannersMap, canShowPromoBannerUseCase)
    }

    fun provideBannerSource(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return PromoBannerLoader(getPromoBannersUseCase)
    }
}
