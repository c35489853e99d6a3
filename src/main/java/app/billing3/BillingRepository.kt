/*
 * Declares the billing operations as RxJava streams: product and purchase queries, fetching a
 * checkout token, and acknowledging a purchase by its token.
 */
package app.billing3

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface BillingRepository {
    fun queryProducts(productIds: List<String>): Flowable<InAppProduct>
    fun queryPurchase(productId: String): Single<Purchase2>
    fun getPurchases(): Flowable<Purchase2>
    fun getCheckoutToken(): Single<String>
    fun acknowledgePurchase(purchaseToken: String): Completable
}
