package app.billing2

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.common.StoryId
import analytics.purchase.PurchaseMadeEvent
import ph0.s_2

interface BillingRepository {
    fun recordPurchase(
        userId: StoryId,
        product: InAppProduct,
        purchase: Purchase2,
        purchaseEvent: PurchaseMadeEvent?,
        skipAnalytics: Boolean
    ): s_2<BillingItemEntity>

    fun getPurchases(userId: StoryId): s_2<List<BillingItemEntity>>
    /**
     * Cancellation is keyed by store and product id, not by user.
     */
    fun cancelPurchase(purchaseStore: PurchaseStore, productId: String): ph0.b_2
}
