/*
 * Declares one banner on placement S at priority 3; PayWallTrigger also has an ASSISTANT_PCOS
 * constant, on placement G at priority 15.
 */
package app.paywall2

import banner.cache.Banner

enum class AssistantPcosTrigger : Banner {

    ASSISTANT_PCOS {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.S
        override val priority: Int
            get() = 3
    },
}
