package app.billing.product

import ki0.b_2
import ki0.g_2
import ki0.s_2

interface BillingRepository {

    fun observePurchases(): g_2<Purchase>
    fun acknowledgePurchase(purchaseToken: String): b_2
    fun observeUserMessages(): s_2<String>

    /**
     * Each returned product is paired with a ProductIdentity, so callers can match results to the
     * requested ids.
     */
    fun queryProductDetails(
        productIds: List<ProductIdentity>,
    ): g_2<Pair<ProductIdentity, StoreProduct>>

    fun purchase(storeProduct: StoreProduct): s_2<Purchase>
}
