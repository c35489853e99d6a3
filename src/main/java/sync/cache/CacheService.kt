/*
 * Stores, clears and reads back a list of promo banners.
 */
package sync.cache

import app.promo.model.PromoBanner

interface CacheService {
    fun save(items: List<PromoBanner>)
    fun clear()
    fun read(): List<PromoBanner>
}
