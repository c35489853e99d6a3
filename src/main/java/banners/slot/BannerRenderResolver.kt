/*
 * Turns a cached banner into the composable that draws it, and SlotI hands it to SlotHost as the
 * banner factory. Each recognised banner gets its own fixed padding, held in fields of this
 * singleton so every call reuses the same Modifier instances.
 */
package banners.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.placement.RestrictedPlacement
import app.promo.model.PromoBanner
import banner.cache.Banner
import banner.promo.ui.createPromoBanner
import banner.ui.BannerComposable
import banner.ui.BannerFactory
import banners.restricted.ui.restrictedBanner

/**
 * Статический маппинг баннер → UI для конкретного плейсмента.
 *
 * Маппинг:
 * - [PromoBanner] → [createPromoBanner];
 * - [RestrictedPlacement.RESTRICTED] → `restrictedBanner(Modifier)`.
 *
 * Для любого другого [Banner] возвращаем `null`.
 */
internal data object BannerRenderResolver : BannerFactory {
    private val defaultModifier: Modifier = Modifier.padding(
        start = 12.dp,
        top = 0.dp,
        end = 12.dp,
        bottom = 2.dp,
    )
    private val restrictedModifier: Modifier = Modifier.padding(
        start = 12.dp,
        top = 4.dp,
        end = 12.dp,
        bottom = 8.dp,
    )

    /**
     * Branches are tried in order: the type test takes any PromoBanner, the next matches by
     * equality with RESTRICTED, and null tells the caller there is nothing to draw.
     */
    override fun create(banner: Banner): BannerComposable? = when (banner) {
        is PromoBanner -> createPromoBanner(defaultModifier)
        RestrictedPlacement.RESTRICTED -> restrictedBanner(restrictedModifier)
        else -> null
    }
}
