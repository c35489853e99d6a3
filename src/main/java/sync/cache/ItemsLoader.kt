/*
 * Suspending source that loads a list of promo banners.
 */
package sync.cache

import app.promo.model.PromoBanner

interface ItemsLoader {
    suspend fun load(): List<PromoBanner>
}
