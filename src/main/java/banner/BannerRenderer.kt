/*
 * Contract for drawing a Banner in Compose, reporting closure through a Boolean callback.
 */
package banner

import androidx.compose.runtime.Composable
import banner.cache.Banner

interface BannerRenderer {
    @Composable
    fun render(banner: Banner, onCloseBanner: (Boolean) -> Unit)
}
