/*
 * Supplies banner and promo bindings, none of them scoped, so each injection builds fresh objects.
 * PromoBannerRepository is a CachedContentRepository combining a PromoWorkScheduler and a
 * BannerFileCache, both built on the Application. ContentSource is a BannerRepository fed by the
 * API service and the days-since-profile use case.
 */
package app.di2

import android.app.Application
import banner.check.BannerCacheInvalidator
import app.promo.model.PromoBannerRepository
import promo2.PromoWorkScheduler
import sync.cache.CachedContentRepository
import sync.cache.ContentCache
import sync.cache.ContentSource
import app.data.api.ApiService
import app.profile.interactor.GetDaysSinceProfileUseCase
import banner.cache.BannerCache
import com.gartavio.womancalendar.data.banner.BannerFileCache
import com.gartavio.womancalendar.data.banner.BannerRepository
import dagger.Module
import dagger.Provides

@Module
class BannerModule {
    @Provides
    fun provideBannerCacheService(): BannerCache = BannerCache()

    @Provides
    fun provideBannerRepository(bannerCacheService: BannerCache): BannerCacheInvalidator = BannerCacheInvalidator(bannerCacheService)

    @Provides
    fun provideBannerSyncRepository(
        syncDelegate: PromoWorkScheduler,
        cacheService: ContentCache
    ): PromoBannerRepository {
        return CachedContentRepository(syncDelegate, cacheService)
    }

    @Provides
    fun provideBannerFileCache(context: Application): ContentCache = BannerFileCache(context)

    @Provides
    fun providePromoWorkScheduler(context: Application): PromoWorkScheduler = PromoWorkScheduler(context)

    @Provides
    fun provideBannerSource(
        apiService: ApiService,
        getDaysSinceOnBoardingCompletedUseCase: GetDaysSinceProfileUseCase
    ): ContentSource {
        return BannerRepository(apiService, getDaysSinceOnBoardingCompletedUseCase)
    }

}
