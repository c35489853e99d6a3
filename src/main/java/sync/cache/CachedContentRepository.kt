package sync.cache

import app.promo.model.PromoBanner
import app.promo.model.PromoBannerRepository
import promo2.PromoWorkScheduler

class CachedContentRepository(
    private val syncDelegate: PromoWorkScheduler,
    private val cacheService: ContentCache
) : PromoBannerRepository {

    override suspend fun fetchBanners(): List<PromoBanner> {
        return cacheService.read()
    }

    override suspend fun refreshBanners() {
        // Refresh only empties the cache and fetches nothing, so reads stay empty until something
        // writes again.
        cacheService.clear()
    }

    // The plain member of the interface: it only schedules the sync work.
    override fun clearCache() {
        syncDelegate.scheduleUpdatePromoWork()
    }

}
