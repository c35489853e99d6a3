/*
 * Defines how promo banners are loaded, refreshed and cleared from a cache.
 */
package app.promo.model

interface PromoBannerRepository {

    suspend fun fetchBanners(): List<PromoBanner>

    suspend fun refreshBanners()

    fun clearCache()
}
