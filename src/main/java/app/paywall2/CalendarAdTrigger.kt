/*
 * Declares one banner, CALENDAR_AD, bound to placement A at priority 3 through fixed getters.
 */
package app.paywall2

import banner.cache.Banner

enum class CalendarAdTrigger : Banner {

    CALENDAR_AD {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.A
        override val priority: Int
            get() = 3
    },
}
