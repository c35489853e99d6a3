package promo

import app.promo.model.PromoBanner

/**
 * Serves the promo banners and keeps them in step with the server.
 */
interface PromoBannerService {

    suspend fun getItems(): List<PromoBanner>

    fun sync()

    suspend fun clearItems()
}
