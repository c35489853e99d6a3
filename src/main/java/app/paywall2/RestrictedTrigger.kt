package app.paywall2

import banner.cache.Banner

enum class RestrictedTrigger : Banner {

    /**
     * Three enums each declare RESTRICTED, so tell them apart by type, not by name(). This one
     * uses H.
     */
    RESTRICTED {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.H
        override val priority: Int
            get() = 3
    },
}
