/*
 * Banner enum with one entry, ASSISTANT_PCOS, in slot S at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class AssistantPlacement(
    override val slot: PaywallCategory,
    override val priority: Int,
) : Banner {
    ASSISTANT_PCOS(PaywallCategory.S, 3)
}
