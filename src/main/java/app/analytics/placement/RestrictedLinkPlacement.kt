/*
 * Banner enum with one entry, RESTRICTED, in slot M at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class RestrictedLinkPlacement(
    override val slot: PaywallCategory,
    override val priority: Int
) : Banner {
    RESTRICTED(PaywallCategory.M, 3),
}
