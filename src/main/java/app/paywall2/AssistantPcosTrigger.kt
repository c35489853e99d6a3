package app.paywall2

import banners.Banner

enum class AssistantPcosTrigger : Banner {

    /**
     * Among the triggers here, S is used by this constant alone. PayWallTrigger.ASSISTANT_PCOS
     * uses G instead.
     */
    ASSISTANT_PCOS {
        override val placement: PaywallPlacement
            get() = PaywallPlacement.S
        override val priority: Int
            get() = 3
    },
}
