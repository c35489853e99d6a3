package banner.ui

import androidx.compose.runtime.Composable
import banner.cache.Banner

/**
 * Draws a banner and reports a Boolean outcome through onClose.
 */
interface BannerComposable {
    @Composable
    fun Render(banner: Banner, onClose: (Boolean) -> Unit)
}
