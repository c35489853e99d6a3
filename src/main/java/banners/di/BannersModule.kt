/*
 * Dagger bindings for banner visibility and the promo banner source. The visibility use case
 * combines a per-placement map with a general BannerVisibilityCheck. The source wraps
 * GetPromoBannersUseCase.
 */
package banners.di

import banner.cache.Banner as Placement
import app.promo.GetPromoBannersUseCase
import banner.check.BannerVisibilityCheck
import banner.check.CanShowBannerUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as EvveToUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import dagger.Module
import dagger.Provides

@Module
class BannersModule {
    /**
     * No per-placement checks are supplied, so the combined use case receives an empty map.
     */
    @Provides
    fun provideBannersMap(): Map<Placement, CanShowBannerUseCase> {
        return emptyMap()
    }

    @Provides
    fun providePromoBanner(
        bannersMap: Map<
            @JvmSuppressWildcards
            Placement,
            @JvmSuppressWildcards
            CanShowBannerUseCase,
        >,
        canShowPromoBannerUseCase: BannerVisibilityCheck,
    ): CanShowBannerUseCase {
        return CanShowBannerUseCaseImpl(bannersMap, canShowPromoBannerUseCase)
    }

    @Provides
    fun providePromoBannerSource(getPromoBannersUseCase: GetPromoBannersUseCase): GetEvveToUseCase {
        return EvveToUseCase(getPromoBannersUseCase)
    }
}
