/*
 * Declares one RESTRICTED banner on placement M at priority 3; two other enums also define
 * RESTRICTED, on H and I.
 */
package app.paywall2

import banner.cache.Banner

enum class RestrictedBannerTrigger : Banner {

    RESTRICTED {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.M
        override val priority: Int
            get() = 3
    },
}
