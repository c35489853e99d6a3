/*
 * Serves promo banners from the cache; sync only asks the scheduler for an update.
 */
package sync.cache

import app.promo.model.PromoBanner
import promo.PromoBannerService
import promo.scheduling.PromoUpdateScheduler

class SyncCacheRepository(
    private val syncDelegate: PromoUpdateScheduler,
    private val cacheService: CacheService,
) : PromoBannerService {

    /**
     * Nothing is loaded here; the result is whatever the cache currently holds.
     */
    override suspend fun getItems(): List<PromoBanner> {
        return cacheService.read()
    }

    override fun sync() {
        syncDelegate.scheduleUpdate()
    }

    override suspend fun clearItems() {
        cacheService.clear()
    }
}
