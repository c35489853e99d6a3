/*
 * RxJava contract for store billing: purchase and message streams, acknowledgement by token,
 * product lookups paired with their requested identity, and buying a StoreProduct.
 */
package app.billing.product

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BillingRepository {

    fun observePurchases(): Flowable<Purchase>
    fun acknowledgePurchase(purchaseToken: String): Completable
    fun observeUserMessages(): Single<String>

    fun queryProductDetails(
        productIds: List<ProductIdentity>,
    ): Flowable<Pair<ProductIdentity, StoreProduct>>

    fun purchase(storeProduct: StoreProduct): Single<Purchase>
}
