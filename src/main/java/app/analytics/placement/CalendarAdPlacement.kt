/*
 * Banner enum with one entry, CALENDAR_AD, in slot A at priority 3.
 */
package app.analytics.placement

import banner.cache.Banner

enum class CalendarAdPlacement(
    override val slot: PaywallCategory,
    override val priority: Int
): Banner {
    CALENDAR_AD(PaywallCategory.A, 3),
}
