/*
 * Maps a cached banner to a renderer: a promo banner gets a promo renderer with shared padding,
 * and any other banner type yields null, so no renderer is made for it.
 */
package app.banner3

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.BannerFactory
import banner.BannerRenderer
import app.promo.model.PromoBanner
import promo.ui.createPromoBannerRenderer
import banner.cache.Banner

internal data object BannerRenderResolver : BannerFactory {
    /**
     * One modifier instance is reused for every promo renderer this object creates.
     */
    private val contentPadding = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    override fun createBanner(banner: Banner): BannerRenderer? {
        return when (banner) {
            is PromoBanner -> createPromoBannerRenderer(
                modifier = contentPadding
            )

            else -> null
        }
    }
}
