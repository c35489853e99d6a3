package sync.cache

import promo.PromoBanner

interface ItemsLoader {
    /**
     * Suspends while loading banners, unlike the synchronous cache reads.
     */
    suspend fun load(): List<PromoBanner>
}
