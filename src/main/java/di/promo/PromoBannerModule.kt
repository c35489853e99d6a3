/*
 * Supplies the promo banner Dagger bindings: a banner-check use case that combines a per-type map
 * with a general eligibility check, and a loader built on GetPromoBannersUseCase.
 */
package di.promo

import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import bannertype.BannerType
import dagger.Module
import dagger.Provides
import app.promo.GetPromoBannersUseCase
import promobannercore.BannerEligibility
import promobannercore.BannersByTypeProvider
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader

@Module
class PromoBannerModule {

    @Provides
    fun provideBannersMap(): Map<BannerType, CanShowBannerUseCase> = emptyMap()

    @Provides
    fun providePromoBannerItem(
        bannersMap: Map<BannerType, @JvmSuppressWildcards CanShowBannerUseCase>,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase {
        return BannersByTypeProvider(
            bannersMap,
            canShowPromoBannerUseCase
        )
    }

    @Provides
    fun providePromoBannersUseCase(
        getPromoBannersUseCase: GetPromoBannersUseCase
    ): GetEvveToUseCase {
        return PromoBannerLoader(getPromoBannersUseCase)
    }
}
