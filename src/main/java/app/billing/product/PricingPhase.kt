/*
 * Closed set of pricing stages a subscription can list, each with its own billing period and
 * price; only Intro records a cycle count.
 */
package app.billing.product

sealed interface PricingPhase {
    val billingPeriod: BillingPeriod

    data class FreeTrial(
        override val billingPeriod: BillingPeriod,
        val priceDetails: PriceDetails,
    ) : PricingPhase

    data class Intro(
        override val billingPeriod: BillingPeriod,
        val priceDetails: PriceDetails,
        val cycles: Int,
    ) : PricingPhase

    data class Recurring(
        override val billingPeriod: BillingPeriod,
        val priceDetails: PriceDetails,
    ) : PricingPhase
}
