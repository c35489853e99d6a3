/*
 * Dagger bindings for deciding whether banners may show and for loading them. Map contributions,
 * such as the RESTRICTED profile entry, are gathered into one map, and provideBannerMap combines
 * that map with a sale check and an eligibility check. Separately, a promo banner loader and an
 * active sale mapper are joined into GetEvveToUseCase. Many type names here are import aliases, so
 * the class behind each name is the one given in the import list. No provider is scoped, so every
 * injection builds new instances.
 */
package app.banner.di

import app.profile.interactor.GetUserUseCase as GetProfileUseCase
import app.analytics.placement.PromoPlacement
import banner.cache.Banner
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import banner.check.BannerVisibilityCheck as BannerEligibility
import banner.check.CanShowBannerWithSaleUseCaseImpl as CanShowBannerMapUseCase
import banner.check.HasActiveSaleCheck as CanShowUniversalSaleBannerUseCase
import banner.check.GetSlotHBannersUseCase as GetEvveToUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.profile.validation.ValidateProfileUseCase as ProfileBannerUseCase
import app.promo.GetPromoBannersUseCase
import sale.CurrentSaleVisibilityUseCase as CurrentSaleUseCase
import sale.ActiveSaleUseCase as SaleStatusUseCase
import app.sale2.ActiveSalePopupMapper as ActiveUniversalSaleBannerUseCase

@Module
class BannerModule {

    @Provides
    fun provideBannerMap(
        bannersMap: Map<out Banner, CanShowBannerUseCase>,
        canShowUniversalSaleBannerUseCase: CanShowUniversalSaleBannerUseCase,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase = CanShowBannerMapUseCase(bannersMap, canShowUniversalSaleBannerUseCase, canShowPromoBannerUseCase)

    /**
     * Adds an entry under the RESTRICTED key to the map that provideBannerMap consumes. It does
     * not bind CanShowBannerUseCase directly, so it does not clash with provideBannerMap.
     */
    @Provides
    @IntoMap
    @RestrictedTriggerKey(PromoPlacement.RESTRICTED)
    fun provideProfileBanner(getProfileUseCase: GetProfileUseCase): CanShowBannerUseCase = ProfileBannerUseCase(getProfileUseCase)

    @Provides
    fun provideCanShowUniversalSaleBanner(getCurrentSaleUseCase: SaleStatusUseCase): CanShowUniversalSaleBannerUseCase =
        CanShowUniversalSaleBannerUseCase(getCurrentSaleUseCase)

    @Provides
    fun provideActiveUniversalSaleBanner(getActiveSaleUseCase: CurrentSaleUseCase): ActiveUniversalSaleBannerUseCase =
        ActiveUniversalSaleBannerUseCase(getActiveSaleUseCase)

    @Provides
    fun provideGetPromoBanners(getPromoBannersUseCase: GetPromoBannersUseCase): PromoBannerLoader =
        PromoBannerLoader(getPromoBannersUseCase)

    /**
     * Takes the loader from provideGetPromoBanners and the mapper from
     * provideActiveUniversalSaleBanner, so changing the type of either provider breaks this
     * binding.
     */
    @Provides
    fun provideEvveTo(
        getEvveToUseCaseImpl: PromoBannerLoader,
        getActiveUniversalSaleBannerUseCase: ActiveUniversalSaleBannerUseCase
    ): GetEvveToUseCase =
        GetEvveToUseCaseImpl(getEvveToUseCaseImpl, getActiveUniversalSaleBannerUseCase)
}
