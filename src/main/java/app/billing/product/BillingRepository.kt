package app.billing.product

import io.reactivex.Completable
import ki0.g_2
import io.reactivex.Single

interface BillingRepository {

    fun observePurchases(): g_2<Purchase>
    fun acknowledgePurchase(purchaseToken: String): Completable
    fun observeUserMessages(): Single<String>

    /**
     * Each returned product is paired with a ProductIdentity, so callers can match results to the
     * requested ids.
     */
    fun queryProductDetails(
        productIds: List<ProductIdentity>,
    ): g_2<Pair<ProductIdentity, StoreProduct>>

    fun purchase(storeProduct: StoreProduct): Single<Purchase>
}
