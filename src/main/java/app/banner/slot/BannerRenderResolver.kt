package app.banner.slot

import androidx.compose.runtime.Composable
import app.analytics.placement.PromoPlacement
import app.banner.gift.zenleVexBanner
import banner.cache.Banner
import banner.BannerFactory
import banner.BannerRenderer
import banners.restrictedBanner as bannerRenderer
import promo.ui.createPromoBannerRenderer
import app.promo.model.PromoBanner
import app.sales.UniversalSaleBanner as SaleBanner
import di.universalSaleBanner

/**
 * Maps each banner to the renderer the H slot draws it with; a null result means this slot has no
 * renderer for that banner.
 */
internal data object BannerRenderResolver : BannerFactory {

    override fun createBanner(banner: Banner): BannerRenderer? {
        // Branches are tried top to bottom: the first two match by type, RESTRICTED and
        // GIFT_GUIDE match by equality, and any other banner falls through to null.
        return when (banner) {
            is PromoBanner -> createPromoBannerRenderer()
            is SaleBanner -> universalSaleBanner()
            PromoPlacement.RESTRICTED -> bannerRenderer()
            PromoPlacement.GIFT_GUIDE -> zenleVexBanner().let { gift ->
                object : BannerRenderer {
                    @Composable
                    override fun render(banner: Banner, onCloseBanner: (Boolean) -> Unit) = gift.Render(banner, onCloseBanner)
                }
            }
            else -> null
        }
    }
}
