/*
 * Maps a cached banner to the Compose renderer that draws it. Promo banners get a renderer with
 * wide padding, the notifications trigger gets one with tighter padding, and any other banner
 * yields null, so the caller has nothing to draw.
 */
package banner.slot.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paywall2.NotificationsTrigger
import app.promo.model.PromoBanner
import promo.ui.createPromoBannerRenderer as promoBannerRenderer
import banner.BannerFactory
import banner.BannerRenderer
import banner.cache.Banner
import app.notification.ui.notificationBannerRenderer

internal data object BannerRenderResolver : BannerFactory {

    private val fullPadding = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    private val compactPadding = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)

    override fun createBanner(banner: Banner): BannerRenderer? {
        return when {
            banner is PromoBanner -> promoBannerRenderer(modifier = fullPadding)
            // Matched by equality against one constant, not by type as for PromoBanner.
            banner == NotificationsTrigger.NOTIFICATIONS -> notificationBannerRenderer(compactPadding)
            else -> null
        }
    }
}
