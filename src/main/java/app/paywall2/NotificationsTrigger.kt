package app.paywall2

import banners.Banner

enum class NotificationsTrigger : Banner {

    /**
     * Among the triggers here, C is used by this constant alone.
     */
    NOTIFICATIONS {
        override val placement: PaywallPlacement
            get() = PaywallPlacement.C
        override val priority: Int
            get() = 3
    },
}
