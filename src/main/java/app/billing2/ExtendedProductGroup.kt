package app.billing2

/**
 * Product ids of the paywall that offers a yearly subscription with and without a trial, plus a
 * monthly one.
 */
data class ExtendedProductGroup(
    val discountedSubscriptionId: String,
    val subscriptionId: String,
    val subscriptionPrice1MId: String
)
