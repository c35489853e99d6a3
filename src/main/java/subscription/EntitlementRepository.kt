package subscription

import app.analytics.purchase.PurchaseBaseEvent
import app.billing.product.g_2
import ki0.b_2
import ki0.s_2

interface EntitlementRepository {

    val entitlements: s_2<List<Entitlement>>

    /**
     * Returns entitlements as s_2, like the entitlements property; purchaseEvent may be null.
     */
    fun syncPurchase(
        purchase: g_2,
        purchaseEvent: PurchaseBaseEvent?,
        skipAnalytics: Boolean
    ): s_2<List<Entitlement>>

    fun acknowledgePurchase(
        purchaseStore: PurchaseStore,
        productId: String
    ): b_2
}
