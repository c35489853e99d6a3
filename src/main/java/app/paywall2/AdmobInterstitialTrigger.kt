/*
 * Declares one banner, ADMOB_INTERSTITIAL, bound to placement O at priority 3; both values are
 * fixed getters with no state.
 */
package app.paywall2

import banner.cache.Banner

enum class AdmobInterstitialTrigger : Banner {

    ADMOB_INTERSTITIAL {
        override val slot: PaywallPlacement
            get() = PaywallPlacement.O
        override val priority: Int
            get() = 3
    },
}
