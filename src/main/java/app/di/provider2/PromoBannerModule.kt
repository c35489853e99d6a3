/*
 * Builds the banner-selection use cases. GetEvveToUseCase and CanShowBannerUseCase feed
 * GetNewBannerByPriorityUseCase, which is combined with CanShowBannerUseCase and the BannerCache
 * into GetActualBannerUseCase. The same BannerCache binding is also passed to
 * SaveBannerVisibilityUseCase and SubscribeToSlotInvalidateUseCase, so banner selection,
 * visibility saving and slot-invalidation subscription all work over one cache type. Factory
 * methods here also build the promo-banner use case over its repository and a visibility check
 * built from profile data.
 */
package app.di.provider2

import app.common.KeyValueStore
import app.promo.GetPromoBannersUseCase
import app.promo.model.PromoBannerRepository
import banner.check.BannerVisibilityCheck
import banner.cache.BannerCache
import banner.interactor.CanShowBannerUseCase
import banner.interactor.GetActualBannerUseCase
import banner.interactor.GetNewBannerByPriorityUseCase
import banner.interactor.GetEvveToUseCase
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import dagger.Module
import dagger.Provides

@Module
class PromoBannerModule {

    fun providePromoBannerRepository(
        promoBannerService: PromoBannerRepository,
    ): GetPromoBannersUseCase = GetPromoBannersUseCase(promoBannerService)

    /**
     * The check receives the user lookup, the day count from GetDaysSinceProfileUseCase and the
     * key-value store, in that constructor order.
     */
    fun provideOnboardingBanner(
        getProfileUseCase: GetUserUseCase,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase,
        keyValueStorage: KeyValueStore
    ): BannerVisibilityCheck = BannerVisibilityCheck(
        getProfileUseCase,
        getDaysSinceOnBoardingCompletedUseCase,
        keyValueStorage
    )

    /**
     * CanShowBannerUseCase enters the chain twice: here directly and again inside
     * GetNewBannerByPriorityUseCase.
     */
    @Provides
    fun provideBannerByPriority(
        getNewBannerByPriorityUseCase: GetNewBannerByPriorityUseCase,
        canShowBannerUseCase: CanShowBannerUseCase,
        cacheService: BannerCache,
    ): GetActualBannerUseCase = GetActualBannerUseCase(
        getNewBannerByPriorityUseCase,
        canShowBannerUseCase,
        cacheService
    )

    /**
     * The name refers to GetEvveToUseCase, but the method returns GetNewBannerByPriorityUseCase,
     * the first input of provideBannerByPriority.
     */
    @Provides
    fun provideEvveTo(
        getEvveToUseCase: GetEvveToUseCase,
        canShowBannerUseCase: CanShowBannerUseCase
    ): GetNewBannerByPriorityUseCase = GetNewBannerByPriorityUseCase(
        getEvveToUseCase,
        canShowBannerUseCase
    )

    @Provides
    fun provideBannerCacheUpdater(bannerCacheService: BannerCache): SaveBannerVisibilityUseCase =
        SaveBannerVisibilityUseCase(bannerCacheService)

    /**
     * Builds the subscription use case over the same BannerCache binding that
     * provideBannerCacheUpdater and provideBannerByPriority receive.
     */
    @Provides
    fun provideBannerCacheReader(bannerCacheService: BannerCache): SubscribeToSlotInvalidateUseCase =
        SubscribeToSlotInvalidateUseCase(bannerCacheService)
}
