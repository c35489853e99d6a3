/*
 * Dagger bindings that assemble the banner use cases from each other and from services the
 * component must supply: GetNewBannerByPriorityUseCase is built from GetEvveToUseCase and
 * CanShowBannerUseCase, then GetActualBannerUseCase wraps it together with CanShowBannerUseCase
 * and the banner cache. None of the providers is scoped, so each injection gets new use case
 * instances.
 */
package app.di.banner

import banner.cache.BannerCache as BannerCacheService
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import dagger.Module
import dagger.Provides
import banner.check.BannerVisibilityCheck
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.GetPromoBannersUseCase
import app.promo.model.PromoBannerRepository as PromoBannerService
import app.common.KeyValueStore

@Module
class BannerModule {

    /**
     * PromoBannerService is only a Kotlin import alias; Dagger keys this dependency on
     * PromoBannerRepository.
     */
    @Provides
    public fun providePromoBannerSource(
        promoBannerService: PromoBannerService
    ): GetPromoBannersUseCase = GetPromoBannersUseCase(promoBannerService)

    /**
     * Eligibility combines the profile, the day count from GetDaysSinceProfileUseCase and
     * key-value storage.
     */
    @Provides
    public fun provideBannerEligibility(
        getProfileUseCase: GetUserUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
        keyValueStorage: KeyValueStore
    ): BannerVisibilityCheck = BannerVisibilityCheck(
        getProfileUseCase,
        getDaysSinceOnBoardingCompletedUseCase,
        keyValueStorage
    )

    /**
     * CanShowBannerUseCase is passed here and again inside GetNewBannerByPriorityUseCase; whether
     * both are one instance depends on its own binding.
     */
    @Provides
    public fun provideBannerSelector(
        getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
        canShowBannerUseCase: CanShowBannerUseCase,
        cacheService: BannerCacheService
    ): GetActualBannerUseCase = GetActualBannerUseCase(
        getNewBannerByPriorityUseCase,
        canShowBannerUseCase,
        cacheService
    )

    @Provides
    public fun provideBannerSource(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase = GetNewBannerByPriorityUseCase(
        getEvveToUseCase,
        canShowBannerUseCase
    )

    /**
     * SaveBannerVisibilityUseCase and SubscribeToSlotInvalidateUseCase are both built on BannerCacheService.
     * Whether they share one instance depends on how that service is bound.
     */
    @Provides
    public fun provideBannerCacheReader(
        bannerCacheService: BannerCacheService
    ): SaveBannerVisibilityUseCase = SaveBannerVisibilityUseCase(bannerCacheService)

    /**
     * Dagger binds by return type, not by method name, so this method supplies
     * SubscribeToSlotInvalidateUseCase and the one before supplies SaveBannerVisibilityUseCase.
     */
    @Provides
    public fun provideBannerCacheWriter(
        bannerCacheService: BannerCacheService
    ): SubscribeToSlotInvalidateUseCase = SubscribeToSlotInvalidateUseCase(bannerCacheService)
}
