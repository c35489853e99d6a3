package app.analytics.placement

import banner.cache.Banner

enum class RestrictedPlacement(
    override val slot: PaywallCategory,
    override val priority: Int
) : Banner {
    /**
     * A constant named RESTRICTED also exists in PromoPlacement and RestrictedLinkPlacement, each
     * with a different slot.
     */
    RESTRICTED(PaywallCategory.I, 3),
}
