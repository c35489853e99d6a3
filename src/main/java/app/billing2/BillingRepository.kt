/*
 * Contract for recording a purchase against a user, listing a user's billing items and cancelling
 * a product in a given store, all as reactive results. recordPurchase can be told to skip
 * analytics.
 */
package app.billing2

import app.billing3.InAppProduct
import app.billing3.Purchase2
import app.common.StoryId
import analytics.purchase.PurchaseMadeEvent
import io.reactivex.Single

interface BillingRepository {
    fun recordPurchase(
        userId: StoryId,
        product: InAppProduct,
        purchase: Purchase2,
        purchaseEvent: PurchaseMadeEvent?,
        skipAnalytics: Boolean
    ): Single<BillingItemEntity>

    fun getPurchases(userId: StoryId): Single<List<BillingItemEntity>>
    fun cancelPurchase(purchaseStore: PurchaseStore, productId: String): io.reactivex.Completable
}
