/*
 * Supplies the promo banner bindings. A placement-to-check map and a BannerVisibilityCheck are
 * combined into one CanShowBannerUseCase, and GetPromoBannersUseCase is wrapped as a
 * GetEvveToUseCase. Reusable lets Dagger cache these instances without scoping them.
 */
package app.injection2

import banner.cache.Banner as Placement
import app.promo.GetPromoBannersUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class PromoBannerModule {

    @Provides
    @Reusable
    fun providePromoBanners(): Map<Placement, CanShowBannerUseCase> {
        // The map is empty, so CanShowBannerUseCaseImpl receives no per-placement checks.
        return mapOf()
    }

    @Provides
    @Reusable
    fun providePromoBannerUseCase(
        bannersMap: Map<Placement, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerVisibilityCheck
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap, canShowPromoBannerUseCase)
    }

    @Provides
    @Reusable
    fun providePromoBannerInteractor(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }
}
