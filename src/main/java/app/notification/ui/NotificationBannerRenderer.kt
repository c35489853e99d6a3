package app.notification.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner.BannerRenderer
import banner.cache.Banner
import notifications.NotificationsBanner

/**
 * Draws the notification permission card for any banner it gets; it offers no close action.
 */
fun notificationBannerRenderer(modifier: Modifier): BannerRenderer = object : BannerRenderer {
    @Composable
    override fun render(banner: Banner, onCloseBanner: (Boolean) -> Unit) {
        NotificationsBanner(modifier)
    }
}
