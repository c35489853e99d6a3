package banner.ui

import androidx.compose.runtime.Composable
import banner.cache.Banner

/**
 * Draws a banner and reports a Boolean outcome through onResult.
 */
interface BannerComposable {
    @Composable
    fun Content(banner: Banner, onResult: (Boolean) -> Unit)
}
