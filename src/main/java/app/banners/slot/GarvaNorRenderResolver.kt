package app.banners.slot

import app.analytics.placement.PromoPlacement
import app.banner.gift.ZenleVexBanner
import app.banner.sale.UniversalSaleBanner
import app.sale.UniversalSaleBannerItem
import banner.cache.Banner
import banner.promo.PromoBannerItem
import banner.promo.ui.PromoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import banners.restricted.ui.RestrictedBanner

internal data object GarvaNorRenderResolver : BannerFactory {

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
                return ZenleVexBanner()
            }

            PromoPlacement.RESTRICTED -> {
                return RestrictedBanner()
            }

            else -> {
                // With no renderer for this banner, nothing is drawn for it.
                return null
            }
        }
    }
}
