/*
 * Implements BillingRepository on top of BillingManager by converting its Rx results into app
 * models with GoogleBillingMapper. The activity's lifecycle drives a LifecycleSubjectObserver
 * whose subject is handed to BillingManager. Product queries fetch all details first and then
 * pick, for each requested identity, the closest plan and offer match. Purchases are matched back
 * to the requested product by id.
 */
package app.billing

import androidx.activity.ComponentActivity
import app.billing.product.BillingRepository
import app.billing.product.ProductIdentity
import app.billing.product.Purchase
import app.billing.product.StoreProduct
import app.billing.product.Subscription
import com.android.billingclient.api.ProductDetails
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import com.android.billingclient.api.Purchase as BillingPurchase

class GoogleBillingRepository(
    activityContext: ComponentActivity,
) : BillingRepository {

    private val lifecycleObserver = LifecycleSubjectObserver()

    /**
     * Property initializers and init blocks run in declaration order, so the observer is attached
     * before BillingManager receives its subject.
     */
    init {
        activityContext.lifecycle.addObserver(lifecycleObserver)
    }

    private val billingClient = BillingManager(activityContext, lifecycleObserver.getSubject())

    override fun observePurchases(): Flowable<Purchase> =
        billingClient
            .queryPurchasedProducts()
            .flatMapPublisher { purchases -> Flowable.fromIterable(purchases) }
            .map { purchase -> with(GoogleBillingMapper) { purchase.toPurchase() } }

    override fun acknowledgePurchase(purchaseToken: String): Completable =
        billingClient.acknowledgeToken(purchaseToken)

    override fun observeUserMessages(): Single<String> =
        billingClient.getBillingToken()

    override fun purchase(storeProduct: StoreProduct): Single<Purchase> {
        val productId = storeProduct.productId
        // In-app products carry no SubscriptionPurchaseDetails, so their offer token is null.
        val offerToken = (storeProduct.purchaseDetails as? SubscriptionPurchaseDetails)?.offerToken
        // Only purchases whose products list contains the requested id are kept. The first match
        // is returned, and if none match, `firstOrError` fails the Single with
        // NoSuchElementException.
        return billingClient
            .getOfferDetails(productId, offerToken)
            .toFlowable()
            .flatMap { purchases -> Flowable.fromIterable(purchases) }
            .filter { it.purchaseHasProduct(productId) }
            .map { purchase -> with(GoogleBillingMapper) { purchase.toPurchase() } }
            .firstOrError()
    }

    /**
     * Ids are deduplicated for the query, but matching uses the full requested list. Duplicate
     * identities each get a pair, the output order follows the request, and identities with no
     * match are dropped. All details are gathered into one list because matching needs the
     * complete set.
     */
    override fun queryProductDetails(productIds: List<ProductIdentity>): Flowable<Pair<ProductIdentity, StoreProduct>> {
        return billingClient
            .queryProducts(productIds.map { it.productId }.distinct())
            .toFlowable()
            .flatMap { productDetailsList -> Flowable.fromIterable(productDetailsList) }
            .toList()
            .map { buildProductPairs(productIds, it) }
            .flattenAsFlowable { pairs -> pairs }
    }

    private fun buildProductPairs(
        productIds: List<ProductIdentity>,
        productDetailsList: List<ProductDetails>,
    ): List<Pair<ProductIdentity, StoreProduct>> {
        val allProducts = productDetailsList.flatMap { with(GoogleBillingMapper) { it.toProducts() } }
        return allProducts.matchProductDetails(productIds)
    }

    // Picks for each requested id the best matching product: exact plan and offer first,
    // then the plan's offer-less variant or any variant of the plan, then any product with the id.
    private fun List<StoreProduct>.matchProductDetails(
        ids: List<ProductIdentity>,
    ): List<Pair<ProductIdentity, StoreProduct>> =
        ids.map { id ->
            val productId = id.productId
            val planId = id.planId
            val offerId = id.offerId

            val productDetails = filter { it.productId == productId }

            when {
                // With no plan or offer requested, the first product with that id wins, whether it
                // is in-app or any subscription offer.
                planId == null && offerId == null -> productDetails.firstOrNull()?.let { id to it }
                else -> {
                    val subscriptionPhases = productDetails.filterIsInstance<Subscription>()
                        .filter { it.planId == planId }

                    // If no subscription has the requested plan, for example because the id is an
                    // in-app product, this falls back to the first product with the id.
                    if (subscriptionPhases.isEmpty()) {
                        productDetails.firstOrNull()?.let { id to it }
                    } else {

                        (
                            offerId?.let {
                                // Example: offers of plan "monthly" are [null, "intro"]. A request
                                // for offer "trial" finds no match and takes the first plan entry,
                                // the null-offer one. A request with no offer takes the null-offer
                                // entry, and if none exists, the id is dropped.
                                subscriptionPhases.firstOrNull { it.offerId == offerId }
                                    ?: subscriptionPhases.firstOrNull()
                            } ?: subscriptionPhases.firstOrNull { it.offerId == null }
                            )?.let { id to it }
                    }
                }
            }
        }.filterNotNull()

    /**
     * Checks the whole list from products, not only its first element, which toPurchase reads.
     */
    private fun BillingPurchase.purchaseHasProduct(productId: String): Boolean =
        products.contains(productId)
}
