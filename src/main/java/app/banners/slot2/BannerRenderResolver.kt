/*
 * Maps cached banners to composables for the slot host. Only a PromoBanner gets a renderer, built
 * with one shared padding modifier, and any other banner type yields null.
 */
package app.banners.slot2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.promo.ui.promoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory

internal data object BannerRenderResolver : BannerFactory {
    private val padding = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)

    override fun create(banner: Banner): BannerComposable? {
        // A null result means this factory offers no composable for that banner.
        return when (banner) {
            is PromoBanner -> promoBanner(modifier = padding)
            else -> null
        }
    }
}
