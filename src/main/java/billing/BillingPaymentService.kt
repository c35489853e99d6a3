/*
 * Implements BillingRepository over BillingClientWrapper, flattening its Single lists into
 * Flowables of records mapped by BillingMapper. The constructor registers the lifecycle observer
 * and hands its subject to the wrapper, so the connection ends when the activity is destroyed.
 */
package billing

import androidx.activity.ComponentActivity
import app.billing3.BillingRepository
import app.billing3.InAppProduct
import app.billing3.Purchase2 as PurchaseRecord
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class BillingPaymentService(
    activityContext: ComponentActivity
) : BillingRepository {
    private val lifecycleObserver = BillingLifecycleObserver()
    private val billingClient: BillingClientWrapper

    init {
        activityContext.lifecycle.addObserver(lifecycleObserver)
        billingClient = BillingClientWrapper(
            activityContext = activityContext,
            endConnectionStream = lifecycleObserver.getSubject()
        )
    }

    /**
     * When no purchases are found, this fails with NoPurchaseException instead of completing
     * empty.
     */
    override fun getPurchases(): Flowable<PurchaseRecord> {
        return billingClient.getPurchases()
            .flatMapPublisher { list -> Flowable.fromIterable(list) }
            .map { BillingMapper.toPurchaseRecord(it) }
    }

    override fun acknowledgePurchase(purchaseToken: String): Completable {
        return billingClient.consumePurchase(purchaseToken)
    }

    /**
     * Emits the first purchase from the flow whose products include productId; if none match,
     * firstOrError fails with NoSuchElementException.
     */
    override fun queryPurchase(productId: String): Single<PurchaseRecord> {
        return billingClient.purchase(productId)
            .toFlowable()
            .flatMap { Flowable.fromIterable(it) }
            .filter { purchase -> purchase.products.contains(productId) }
            .map { purchase -> BillingMapper.toPurchaseRecord(purchase) }
            .firstOrError()
    }

    override fun getCheckoutToken(): Single<String> {
        return billingClient.fetchAppToken()
    }

    /**
     * An empty product result arrives here as NoProductException.
     */
    override fun queryProducts(productIds: List<String>): Flowable<InAppProduct> {
        return billingClient.queryProducts(productIds)
            .toFlowable()
            .flatMap { Flowable.fromIterable(it) }
            .map { skuDetails -> BillingMapper.toProductDetails(skuDetails) }
    }
}
