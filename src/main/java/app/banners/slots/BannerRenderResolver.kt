/*
 * Maps a cached banner to the composable that draws it, giving promo and rate banners the same
 * side and bottom padding; any other banner gets null.
 */
package app.banners.slots

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.placement.RatePlacement
import app.banners.rate.rateBanner
import banner.cache.Banner
import banner.promo.ui.promoBanner
import app.promo.model.PromoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory

/**
 * Resolves the composable for promo and rate banners shown in a slot.
 */
internal data object BannerRenderResolver : BannerFactory {

    private val contentPadding: Modifier = Modifier.padding(
        start = 16.dp,
        top = 0.dp,
        end = 16.dp,
        bottom = 16.dp
    )

    override fun create(banner: Banner): BannerComposable? {
        return when {
            banner is PromoBanner -> promoBanner(contentPadding)
            // The rate banner is matched by equality with the RATE placement, not by type; the
            // branches are checked in order, so a PromoBanner is tested first.
            banner == RatePlacement.RATE -> rateBanner(contentPadding)
            else -> null
        }
    }
}
