/*
 * Picks the composable that draws a cached banner, each kind with its own fixed padding; banners
 * it does not know get null.
 */
package garvanor

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.placement.NotificationPlacement
import app.promo.model.PromoBanner
import banner.cache.Banner
import notifications.notificationsBanner
import banner.promo.ui.promoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory

data object BannerRenderResolver : BannerFactory {
    private val bannerPadding = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    private val notificationPadding = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
    /**
     * PromoBanner is checked by type; the notifications case is an equality match against that
     * placement constant.
     */
    override fun create(banner: Banner): BannerComposable? = when (banner) {
        is PromoBanner -> promoBanner(bannerPadding)
        NotificationPlacement.NOTIFICATIONS -> notificationsBanner(notificationPadding)
        else -> null
    }
}
