/*
 * Carries a purchase's receipt and signature alongside the token, product ID and flags it passes
 * to Purchase2's constructor.
 */
package billing

import app.billing3.Purchase2

data class GoogleInAppPurchase(
    override val token: String,
    override val productId: String,
    override val isAcknowledged: Boolean,
    override val isPurchased: Boolean,
    val receipt: String,
    val signature: String
) : Purchase2(
    token = token,
    productId = productId,
    isAcknowledged = isAcknowledged,
    isPurchased = isPurchased
)
