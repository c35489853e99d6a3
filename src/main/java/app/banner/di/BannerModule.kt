package app.banner.di

import app.onboarding4.GetProfileUseCase
import app.paywall2.RestrictedTrigger
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetEvveToUseCase
import bannerlogic.BannerEligibility
import bannerlogic.CanShowBannerMapUseCase
import bannerlogic.CanShowUniversalSaleBannerUseCase
import bannerlogic.GetEvveToUseCaseImpl
import banner.check.GetEvveToUseCaseImpl as PromoBannerLoader
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import profile.ProfileBannerUseCase
import app.promo.GetPromoBannersUseCase
import sale.CurrentSaleVisibilityUseCase as CurrentSaleUseCase
import sale.ActiveSaleUseCase as SaleStatusUseCase
import salebanner.ActiveUniversalSaleBannerUseCase

@Module
class BannerModule {

    /**
     * Combines the per-trigger checks from the map with the universal-sale and promo checks into
     * the one unqualified CanShowBannerUseCase.
     */
    @Provides
    fun provideBannerMap(
        bannersMap: Map<RestrictedTrigger, CanShowBannerUseCase>,
        canShowUniversalSaleBannerUseCase: CanShowUniversalSaleBannerUseCase,
        canShowPromoBannerUseCase: BannerEligibility
    ): CanShowBannerUseCase = CanShowBannerMapUseCase(bannersMap, canShowUniversalSaleBannerUseCase, canShowPromoBannerUseCase)

    /**
     * Adds an entry under the ProfileBanner key to the map that provideBannerMap consumes. It does
     * not bind CanShowBannerUseCase directly, so it does not clash with provideBannerMap.
     */
    @Provides
    @IntoMap
    @RestrictedTriggerKey(RestrictedTrigger.ProfileBanner::class)
    fun provideProfileBanner(getProfileUseCase: GetProfileUseCase): CanShowBannerUseCase = ProfileBannerUseCase(getProfileUseCase)

    /**
     * Despite the parameter name, this takes SaleStatusUseCase. The active-sale provider below
     * takes CurrentSaleUseCase.
     */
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
     * Slot banners combine the promo banners from PromoBannerLoader with the active universal sale
     * banner.
     */
    @Provides
    fun provideEvveTo(
        getEvveToUseCaseImpl: PromoBannerLoader,
        getActiveUniversalSaleBannerUseCase: ActiveUniversalSaleBannerUseCase
    ): GetEvveToUseCase =
        GetEvveToUseCaseImpl(getEvveToUseCaseImpl, getActiveUniversalSaleBannerUseCase)
}
