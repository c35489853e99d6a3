/*
 * Declares one banner, NOTIFICATIONS, bound to placement C at priority 3 through fixed getters.
 */
package app.paywall2

import banner.cache.Banner

enum class NotificationsTrigger : Banner {

    NOTIFICATIONS {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.C
        override val priority: Int
            get() = 3
    },
}
