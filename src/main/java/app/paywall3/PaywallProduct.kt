/*
 * Pairs a store product with an optional trial and answers the paywall's questions about it:
 * whether a trial exists, its billing period unit and its first recurring pricing phase.
 */
package app.paywall3

import app.billing.product.BillingPeriod
import app.billing.product.PricingPhase
import app.billing.product.StoreProduct
import app.billing.product.Subscription

/**
 * Класс, объединяющий подписку и пробный период (если он есть).
 */
data class PaywallProduct(val product: StoreProduct, val trial: PaywallTrial? = null) {

    fun hasTrial(): Boolean = trial != null

    fun getPeriod(): BillingPeriod.PeriodUnit {
        // Only subscriptions have a billing period, so every other product reports UNKNOWN.
        return if (product is Subscription) product.billingPeriod.unit else BillingPeriod.PeriodUnit.UNKNOWN
    }

    fun getPriceDetails(): PricingPhase.Recurring? {
        return findPriceDetails(product)
    }
}
