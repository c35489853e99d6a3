/*
 * Immutable state holding the trial length, an optional trial product and a purchase-loading flag.
 */
package paywall.state

import app.paywall3.PaywallProduct

internal data class TrialAlertPayWallState(
    val trialDays: Int = 7,
    val trialProduct: PaywallProduct? = null,
    val isPurchaseLoading: Boolean = false,
) {
    /**
     * Set at construction, so copy() recomputes it; it is declared outside the constructor, so
     * equals ignores it.
     */
    val hasTrialProduct: Boolean = trialProduct != null
}
