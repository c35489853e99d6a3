/*
 * Banner enum with one entry, ADMOB_INTERSTITIAL, in slot O at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class AdmobPlacement(
    override val slot: PaywallCategory,
    override val priority: Int
) : Banner {
    ADMOB_INTERSTITIAL(PaywallCategory.O, 3)
}
