/*
 * Banner enum with one entry, NOTIFICATIONS, in slot C at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class NotificationPlacement(
    override val slot: PaywallCategory,
    override val priority: Int,
    ): Banner{
    NOTIFICATIONS(PaywallCategory.C, 3),
}
