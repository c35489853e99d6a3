/*
 * Banner enum with one entry, RATE, in slot J at priority 1.
 */
package app.analytics.placement

import banner.cache.Banner

enum class RatePlacement(
    override val slot: PaywallCategory,
    override val priority: Int
) : Banner {
    RATE(PaywallCategory.J, 1),
}
