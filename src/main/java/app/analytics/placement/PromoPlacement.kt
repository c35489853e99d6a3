/*
 * Two promo banners in slot H: GIFT_GUIDE at priority 1 and RESTRICTED at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class PromoPlacement(
    override val slot: PaywallCategory,
    override val priority: Int,
) : Banner {
    GIFT_GUIDE(PaywallCategory.H, 1),
    RESTRICTED(PaywallCategory.H, 3),
}
