package subscription

import app.analytics.purchase.PurchaseBaseEvent
import app.billing.product.g_2
import io.reactivex.Completable
import io.reactivex.Single

interface EntitlementRepository {

    val entitlements: Single<List<Entitlement>>

    /**
     * Returns entitlements as Single, like the entitlements property; purchaseEvent may be null.
     */
    fun syncPurchase(
        purchase: g_2,
        purchaseEvent: PurchaseBaseEvent?,
        skipAnalytics: Boolean
    ): Single<List<Entitlement>>

    fun acknowledgePurchase(
        purchaseStore: PurchaseStore,
        productId: String
    ): Completable
}
