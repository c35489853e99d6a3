/*
 * Picks the renderer for a banner: promo banners get a promo renderer, the calendar ad placement
 * gets an ad renderer adapted to BannerRenderer, and anything else gets null.
 */
package app.banner.slots

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import ad.banner.ui.createAdBannerRenderer
import banner.BannerFactory
import banner.BannerRenderer
import promo.ui.createPromoBannerRenderer
import app.analytics.placement.CalendarAdPlacement
import app.promo.model.PromoBanner
import banner.cache.Banner

/**
 * Maps a banner to the [BannerRenderer] that draws it, or null if it has none.
 */
data object BannerRenderResolver : BannerFactory {
    /**
     * The same padding is used for both renderer kinds.
     */
    private val contentPadding = Modifier
        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)

    override fun createBanner(banner: Banner): BannerRenderer? = when (banner) {
        is PromoBanner -> createPromoBannerRenderer(modifier = contentPadding)
        // This branch matches by equality, not by type, so only this exact placement value lands
        // here; each call builds a fresh ad renderer.
        CalendarAdPlacement.CALENDAR_AD -> object : BannerRenderer {
            private val adBanner = createAdBannerRenderer(
                adType = "Calendar",
                modifier = contentPadding,
            )

            @Composable
            override fun render(banner: Banner, onCloseBanner: (Boolean) -> Unit) =
                adBanner.Render(banner, onCloseBanner)
        }
        else -> null
    }
}
