package app.billing

import app.billing.product.RemoteStoryCategoryMapper

/**
 * Purchase details of one subscription offer: the store's offer token, passed on when it is bought.
 */
data class SubscriptionPurchaseDetails(
    val offerToken: String,
) : RemoteStoryCategoryMapper
