package app.paywall2

import banner.cache.Banner

enum class RestrictedModeTrigger : Banner {

    /**
     * Three enums each declare RESTRICTED, so tell them apart by type, not by name(). This one
     * uses I.
     */
    RESTRICTED {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.I
        override val priority: Int
            get() = 3
    },
}
