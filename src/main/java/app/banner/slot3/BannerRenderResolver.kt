/*
 * Maps a cached banner to the composable that renders it. Promo banners get the promo renderer and
 * the calendar ad placement gets an ad renderer, both using the same padding; any other banner
 * yields null.
 */
package app.banner.slot3

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.placement.CalendarAdPlacement
import ad.banner.ui.createAdBannerRenderer
import banner.cache.Banner
import banner.promo.ui.promoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import app.promo.model.PromoBanner

data object BannerRenderResolver : BannerFactory {

    private val padding = Modifier
        .padding(
            top = 8.dp,
            end = 16.dp,
            bottom = 16.dp,
            start = 16.dp
        )

    override fun create(banner: Banner): BannerComposable? {
        if (banner is PromoBanner) {
            return promoBanner(modifier = padding)
        }
        // An equality check against one placement value, not a type check, so only that exact
        // value matches.
        if (banner == CalendarAdPlacement.CALENDAR_AD) {
            return createAdBannerRenderer(adType = "Calendar", modifier = padding)
        }

        return null
    }
}
