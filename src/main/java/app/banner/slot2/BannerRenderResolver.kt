/*
 * Picks a renderer for each banner: promo banners and the rate trigger get renderers that share
 * one padding, and any other banner gets null.
 */
package app.banner.slot2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import banner.BannerFactory
import banner.BannerRenderer
import app.paywall2.RateTrigger
import app.promo.model.PromoBanner
import promo.ui.createPromoBannerRenderer as promoBanner
import app.banners.rate.rateBanner
import banner.cache.Banner
import androidx.compose.runtime.Composable

internal data object BannerRenderResolver : BannerFactory {

    private val contentPadding = Modifier.padding(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 16.dp
    )

    override fun createBanner(banner: Banner): BannerRenderer? {
        return when (banner) {
            is PromoBanner -> promoBanner(contentPadding)
            // Matched by equality with RateTrigger.RATE; the rate banner exposes Render, so it is
            // wrapped in a BannerRenderer that forwards render's own banner and close callback.
            RateTrigger.RATE -> rateBanner(contentPadding).let { rate ->
                object : BannerRenderer {
                    @Composable
                    override fun render(banner: Banner, onCloseBanner: (Boolean) -> Unit) = rate.Render(banner, onCloseBanner)
                }
            }
            else -> null
        }
    }
}
