/*
 * Contract for reading entitlements, syncing a store purchase into them and acknowledging a
 * product, all returned as RxJava types.
 */
package subscription

import app.analytics.purchase.PurchaseBaseEvent
import app.billing.product.Purchase
import io.reactivex.Completable
import io.reactivex.Single

interface EntitlementRepository {

    fun getEntitlements(): Single<List<Entitlement>>

    /**
     * Returns entitlements as Single, like getEntitlements; purchaseEvent may be null.
     */
    fun syncPurchase(
        purchase: Purchase,
        purchaseEvent: PurchaseBaseEvent?,
        skipAnalytics: Boolean
    ): Single<List<Entitlement>>

    /**
     * Completes without a value and identifies the purchase only by store and productId.
     */
    fun acknowledgePurchase(
        purchaseStore: PurchaseStore,
        productId: String
    ): Completable
}
