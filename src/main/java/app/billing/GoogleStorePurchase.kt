/*
 * Purchase that also carries Play Billing's raw purchase JSON and signature, and can only be
 * constructed within this module.
 */
package app.billing

import app.billing.product.Purchase

data class GoogleStorePurchase internal constructor(
    override val token: String,
    override val productId: String,
    override val isAcknowledged: Boolean,
    override val isPurchased: Boolean,
    val receipt: String,
    val signature: String,
) : Purchase(
    token = token,
    productId = productId,
    isAcknowledged = isAcknowledged,
    isPurchased = isPurchased,
)
