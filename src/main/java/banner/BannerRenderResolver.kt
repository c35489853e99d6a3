/*
 * Maps cached banners to composables for rendering: a PromoBanner gets a promo composable with the
 * shared padding, and any other banner type yields null.
 */
package banner

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.promo.ui.promoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory

internal data object BannerRenderResolver : BannerFactory {

    /**
     * Built once and reused by every promo composable this object creates.
     */
    private val bannerPadding = Modifier.padding(
        start = 16.dp,
        top = 8.dp,
        end = 16.dp,
        bottom = 16.dp,
    )

    override fun create(banner: Banner): BannerComposable? = when (banner) {
        is PromoBanner -> promoBanner(bannerPadding)
        else -> null
    }
}
