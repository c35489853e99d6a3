/*
 * Picks the composable that draws each banner in this slot. Promo and universal sale banners are
 * matched by type, the gift guide and restricted placements by equality, and anything else gets
 * null.
 */
package app.banners.slot

import androidx.compose.runtime.Composable
import app.analytics.placement.PromoPlacement
import app.banner.gift.zenleVexBanner as ZenleVexBanner
import app.banner.sale.universalSaleBanner as UniversalSaleBanner
import app.sales.UniversalSaleBanner as UniversalSaleBannerItem
import banner.cache.Banner
import app.promo.model.PromoBanner as PromoBannerItem
import banner.promo.ui.promoBanner as PromoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import banners.restrictedBanner

internal data object BannerRenderResolver : BannerFactory {

    /**
     * Branches are tried top to bottom. The type checks come first, then equality matches against
     * placement constants.
     */
    override fun create(banner: Banner): BannerComposable? {
        when (banner) {
            is PromoBannerItem -> {
                return PromoBanner()
            }

            is UniversalSaleBannerItem -> {
                return UniversalSaleBanner()
            }

            PromoPlacement.GIFT_GUIDE -> {
                // The gift guide renderer is returned as is, with no wrapper.
                return ZenleVexBanner()
            }

            PromoPlacement.RESTRICTED -> {
                val restricted = restrictedBanner()
                // restrictedBanner() exposes a lowercase render, so it is wrapped in a
                // BannerComposable that forwards Render to it. A new wrapper and renderer are made
                // on each create call.
                return object : BannerComposable {
                    @Composable
                    override fun Render(banner: Banner, onClose: (Boolean) -> Unit) = restricted.render(banner, onClose)
                }
            }

            else -> {
                // With no renderer for this banner, nothing is drawn for it.
                return null
            }
        }
    }
}
