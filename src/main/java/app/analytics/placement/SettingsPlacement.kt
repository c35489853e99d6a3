package app.analytics.placement

import banner.cache.Banner

/**
 * Static entries for slot Q. This tree holds none, so the slot shows only its promo banners.
 */
enum class SettingsPlacement(
    override val slot: PaywallCategory,
    override val priority: Int,
) : Banner
