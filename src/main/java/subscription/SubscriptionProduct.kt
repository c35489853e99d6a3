package subscription

import app.billing.product.ProductIdentity

/**
 * Store subscriptions by price group. Product ids are the store SKUs; none of them names a base
 * plan or offer, so fullId is the product id itself.
 */
enum class SubscriptionProduct(override val productId: String) : ProductIdentity {
    SUB_1M_3("clover.premium.sub.1m.3"),
    SUB_1M_D13("clover.premium.sub.1m.d13"),
    SUB_1Y_TRIAL_3("clover.premium.sub.1y.3"),
    SUB_1Y_NO_TRIAL_SAME_PRICE_3("clover.premium.sub.1y.notrial.3_1"),
    SUB_1Y_NO_TRIAL_SAME_PRICE_4("clover.premium.sub.1y.notrial.4_1"),
    SUB_1Y_D12("clover.premium.sub.1y.d12"),
    SUB_1Y_D40("clover.premium.sub.1y.d40"),
    SUB_1Y_D50("clover.premium.sub.1y.d50"),
    SUB_1Y_TRIAL_D50("clover.premium.sub.1y.trial.d50");

    override val offerId: String?
        get() = null

    override val planId: String?
        get() = null
}
