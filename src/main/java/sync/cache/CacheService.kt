package sync.cache

import promo.PromoBanner

/**
 * Synchronous store of promo banners that the repository reads and clears.
 */
interface CacheService {
    fun save(items: List<PromoBanner>)
    fun clear()
    fun read(): List<PromoBanner>
}
