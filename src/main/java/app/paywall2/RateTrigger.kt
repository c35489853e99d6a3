/*
 * Declares one banner on placement J with priority 1, the lowest of the shown triggers.
 */
package app.paywall2

import banner.cache.Banner

enum class RateTrigger : Banner {

    RATE {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.J
        override val priority: Int
            get() = 1
    },
}
