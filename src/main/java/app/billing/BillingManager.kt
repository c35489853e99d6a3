/*
 * Wraps one Google Play billing client so that connecting, querying products and purchases,
 * buying, acknowledging and reading the billing config each run as an Rx stream. Every public
 * method first subscribes to connectionObservable, which connects the client on demand, and then
 * runs one asynchronous client call whose callback finishes that stream's emitter. Product detail
 * queries fill productCache, and the purchase flow reads only from it, so a product must be
 * queried before it can be bought. Results are moved to the main thread. When the end connection
 * stream completes, the subscriptions are disposed and the client connection is closed.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import syvavio.payments.base.exception.AcknowledgeException
import syvavio.payments.base.exception.BillingException
import syvavio.payments.base.exception.NoProductException
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.ServiceNotAvailableException

/**
 * Wraps the Google Play billing client in Rx streams.
 * The billing connection is ended when the given end connection stream completes.
 */
class BillingManager(activityContext: Activity, endConnectionStream: Completable) {

    /**
     * The activity is held weakly and read with !! each time the client is built or a purchase
     * flow is launched.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activityContext)

    /**
     * Product details received from Google Play, keyed by product id.
     */
    private val productCache = HashMap<String, ProductDetails>()

    private var billingClient: BillingClient? = null

    /**
     * One listener is shared by every purchase flow; launchPurchaseFlow gives it the emitter of
     * the flow that is starting.
     */
    private val purchaseListener = PurchaseUpdateListener()

    /**
     * Holds the end connection stream subscription; BillingSetupListener checks whether it is
     * disposed to tell that the manager has shut down.
     */
    private val disposables = CompositeDisposable()

    /**
     * The client is built before the end stream is subscribed, because endConnectionNow reads
     * billingClient and the stream may already be complete.
     */
    init {
        initBillingClient()
        subscribeConnection(endConnectionStream)
    }

    /**
     * Creates the billing client.
     */
    private fun initBillingClient() {
        billingClient = BillingClient
            .newBuilder(activityRef.get()!!)
            .enablePendingPurchases(
                PendingPurchasesParams
                    .newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener(purchaseListener)
            .build()
    }

    /**
     * Reports false while the client has not been built.
     */
    private fun isClientReady() = billingClient?.isReady ?: false

    /**
     * Starts the Google Play purchase flow for a cached product.
     * The result is delivered to the emitter through the purchases listener.
     */
    private fun launchPurchaseFlow(
        productId: String,
        offerToken: String?,
        emitter: SingleEmitter<List<Purchase>>
    ) {
        // Only details fetched earlier by queryProducts are found here; an unqueried id fails at
        // once without opening the flow.
        val details = productCache[productId]
        if (details == null) {
            emitter.onError(PurchaseException("No products to purchase"))
            return
        }

        // The emitter is handed over before the flow is built, so it stays with the listener even
        // when a check below ends the method early.
        purchaseListener.setPurchaseEmitter(emitter)

        // The offer token is only used if it belongs to one of the product's subscription offers.
        val shouldUseOfferToken = offerToken != null && details
            .subscriptionOfferDetails
            ?.any { offerDetails ->
                offerDetails.offerToken == offerToken
            } == true

        // Products with a one-time purchase offer can be bought without an offer token.
        val mustNotUseOfferToken = details.oneTimePurchaseOfferDetails != null

        // Three cases: a token that matches a subscription offer is set; otherwise a product with
        // a one-time offer is bought without a token; otherwise the emitter fails. For example, a
        // token that matches none of the subscription offers on a subscription-only product gives
        // the error, while any token on a one-time product is dropped.
        val flowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(details)
                        .apply { if (shouldUseOfferToken) setOfferToken(offerToken!!) else if (!mustNotUseOfferToken) {
                            // apply is inline, so this return leaves launchPurchaseFlow and
                            // launchBillingFlow is never called.
                            emitter.onError(PurchaseException("ProductDetails has no purchasable offer details"))
                            return
                        } }
                        .build()
                )
            )
            .build()

        requireNotNull(billingClient).launchBillingFlow(activityRef.get()!!, flowParams)
    }

    /**
     * Connects to Google Play if needed and launches the purchase flow for the given product.
     */
    fun getOfferDetails(
        productId: String,
        offerToken: String?
    ): Single<List<Purchase>> {
        // The purchase Single is created only after the connection completes, so a failed
        // connection reaches the caller as ServiceNotAvailableException and no flow starts.
        return connectionObservable()
            .andThen(
                Single.create<List<Purchase>> { emitter ->
                    launchPurchaseFlow(productId, offerToken, emitter)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Acknowledges the purchase with the given token.
     */
    fun acknowledgeToken(purchaseToken: String): Completable {
        return connectionObservable()
            .andThen(
                Completable.create { emitter ->
                    acknowledge(purchaseToken, emitter)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the country code from Google Play's billing config, or an empty string if there is none.
     */
    fun getBillingToken(): Single<String> {
        // The billing config call runs only after the connection completes; a result code other
        // than OK fails the stream.
        return connectionObservable()
            .andThen(
                Single.create<String> { emitter ->
                    requestBillingToken(emitter)
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Queries the in-app and subscription product details for the given product ids.
     * Fails with [NoProductException] when nothing is found or the query fails;
     * other [BillingException]s are passed on as they are.
     */
    fun queryProducts(productIdsList: List<String>): Single<List<ProductDetails>> {
        // concat subscribes to the subscription query only after the in-app query has emitted, so
        // the two client calls run one after another. Results whose code is not OK, or that fail
        // hasItems, are skipped. For example, two in-app details with OK and a subscription query
        // with an error code give a list of those two; if both are skipped, the list is empty and
        // the stream fails with NoProductException.
        return connectionObservable()
            .andThen(
                Single
                    .concat(
                        queryProductsSingle(productIdsList, "inapp"),
                        queryProductsSingle(productIdsList, "subs")
                    )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.responseCode == BillingResponseCode.OK }
            .filter { it.hasItems }
            .map { it.items }
            .collectInto(mutableListOf<ProductDetails>()) { list, items -> list.addAll(items) }
            .map { it.toList() }
            .filter { list -> list.isNotEmpty() }
            .switchIfEmpty(Single.error<List<ProductDetails>>(NoProductException("Google Play returned no products")))
            .onErrorResumeNext { error: Throwable ->
                if (error is BillingException) {
                    // BillingException errors, such as a failed connection, reach the caller
                    // unchanged.
                    Single.error<List<ProductDetails>>(error)
                } else {
                    // Any other error is wrapped in NoProductException with the cause kept.
                    Single.error<List<ProductDetails>>(NoProductException("Failed to query Google Play products", error))
                }
            }
    }

    /**
     * Returns the user's in-app and subscription purchases.
     * Fails with [NoPurchaseException] when there are none or the query fails.
     */
    fun queryPurchasedProducts(): Single<List<Purchase>> {
        // It follows the same path as queryProducts, but toSingle fails on an empty result and
        // onErrorResumeNext turns every error, including a failed connection, into
        // NoPurchaseException.
        return connectionObservable()
            .andThen(
                Single
                    .concat(
                        queryProductsByType("inapp"),
                        queryProductsByType("subs")
                    )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.responseCode == BillingResponseCode.OK }
            .filter { it.hasItems }
            .map { it.items }
            .collectInto(mutableListOf<Purchase>()) { list, items -> list.addAll(items) }
            .map { it.toList() }
            .filter { list -> list.isNotEmpty() }
            .toSingle()
            .onErrorResumeNext { _: Throwable -> Single.error<List<Purchase>>(NoPurchaseException()) }
    }

    /**
     * Queries the purchases of one product type.
     */
    private fun queryProductsByType(
        productType: String,
    ): Single<PurchaseQueryResult<Purchase>> {
        return Single
            .create { emitter ->
                queryPurchases(productType, emitter)
            }
    }

    private fun queryPurchases(
        productType: String,
        emitter: SingleEmitter<PurchaseQueryResult<Purchase>>,
    ) {
        val params = QueryPurchasesParams
            .newBuilder()
            .setProductType(productType)
            .build()

        requireNotNull(billingClient).queryPurchasesAsync(params) { result, list ->
                onPurchasesResult(emitter, result, list)
            }
    }

    private fun onPurchasesResult(
        emitter: SingleEmitter<PurchaseQueryResult<Purchase>>,
        result: BillingResult,
        purchaseList: List<Purchase>
    ) {
        // The response code is stored with the list, and any code, OK or not, completes the Single
        // successfully; the caller's filter skips results that are not OK.
        emitter.onSuccess(PurchaseQueryResult(purchaseList, result.responseCode))
    }

    /**
     * Completes once the billing client is connected.
     */
    private fun connectionObservable(): Completable = Completable
        .create { connectIfNeeded(it) }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each subscription calls this again, so the connection is made once and later calls complete
     * at once while the client stays ready.
     */
    private fun connectIfNeeded(emitter: CompletableEmitter) {
        if (isClientReady()) {
            emitter.onComplete()
            return
        }

        // A fresh setup listener is made for each connection attempt and is tied to this emitter.
        requireNotNull(billingClient).startConnection(BillingSetupListener(this, emitter))
    }

    /**
     * Disposes the subscriptions and ends the billing connection if it is open.
     */
    private fun endConnectionNow() {
        // Disposing first makes BillingSetupListener ignore a setup result that arrives after
        // shutdown.
        disposables.dispose()
        // When the client is not ready, only the subscriptions are disposed.
        if (!isClientReady()) return
        requireNotNull(billingClient).endConnection()
    }

    private fun acknowledge(
        purchaseToken: String,
        emitter: CompletableEmitter
    ) {
        val params = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        requireNotNull(billingClient).acknowledgePurchase(params) {
            onAcknowledgeResult(emitter, it)
        }
    }

    private fun onAcknowledgeResult(
        emitter: CompletableEmitter,
        result: BillingResult
    ) {
        // Only OK completes; every other code fails with AcknowledgeException carrying that code.
        if (result.responseCode == BillingResponseCode.OK) {
            emitter.onComplete()
            return
        }

        emitter.onError(AcknowledgeException(result.responseCode))
    }

    private fun requestBillingToken(
        emitter: SingleEmitter<String>
    ) {
        val params = GetBillingConfigParams
            .newBuilder()
            .build()

        requireNotNull(billingClient).getBillingConfigAsync(params) { result, config ->
            onBillingTokenResult(emitter, result, config)
        }
    }

    private fun onBillingTokenResult(
        emitter: SingleEmitter<String>,
        result: BillingResult,
        config: BillingConfig?
    ) {
        if (result.responseCode == BillingResponseCode.OK) {
            // An OK result with no config, or with no country code, gives an empty string rather
            // than an error.
            emitter.onSuccess(config?.countryCode ?: "")
            return
        }

        // A code other than OK fails the stream with AcknowledgeException carrying that code.
        emitter.onError(AcknowledgeException(result.responseCode))
    }

    /**
     * Queries the product details of one product type.
     */
    private fun queryProductsSingle(
        productIds: List<String>,
        productType: String
    ): Single<PurchaseQueryResult<ProductDetails>> {
        return Single.create { emitter ->
            queryProductDetails(productIds, productType, emitter)
        }
    }

    private fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        emitter: SingleEmitter<PurchaseQueryResult<ProductDetails>>
    ) {
        // Every id in the list is sent with the same product type, so the in-app and subscription
        // queries both ask for all ids.
        val products = productIds
            .map {
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }

        val params = QueryProductDetailsParams
            .newBuilder()
            .setProductList(products)
            .build()

        requireNotNull(billingClient).queryProductDetailsAsync(params) { result, detailsResult ->
            onProductDetailsResult(emitter, productType, result, detailsResult)
        }
    }

    /**
     * Caches the received product details and passes them on.
     */
    private fun onProductDetailsResult(
        emitter: SingleEmitter<PurchaseQueryResult<ProductDetails>>,
        productType: String,
        result: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult,
    ) {
        try {
            // The details are cached and emitted whatever the response code is; the OK filter in
            // queryProducts runs later.
            val results = queryProductDetailsResult.productDetailsList

            for (details in results) {
                productCache[details.productId] = details
            }

            emitter.onSuccess(
                PurchaseQueryResult(
                    results,
                    result.responseCode
                )
            )
        } catch (e: Exception) {
            // An exception thrown while the response is read or cached fails only this product
            // type's query, and the message names that type.
            emitter.onError(
                NoProductException(
                    "Failed to process Google Play product response for type " +
                        productType,
                    e
                )
            )
        }
    }

    /**
     * Ends the billing connection when the given stream completes.
     */
    private fun subscribeConnection(endConnectionStream: Completable) {
        // An error on the end stream is only printed, so the connection is not ended in that case.
        disposables.add(
            endConnectionStream
                .subscribe(
                    { endConnectionNow() },
                    { it.printStackTrace() }
                )
        )
    }

    /**
     * Completes the emitter once the billing setup succeeds, unless the manager was already disposed.
     */
    private inner class BillingSetupListener(
        private val manager: BillingManager,
        private val emitter: CompletableEmitter
    ) :
        BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
        }

        override fun onBillingSetupFinished(result: BillingResult) {
            // Once the manager is disposed the emitter is never completed or failed, so a
            // subscriber waiting on the connection gets no result.
            if (manager.disposables.isDisposed) return

            if (result.responseCode == BillingResponseCode.OK) {
                emitter.onComplete()
            } else {
                emitter.onError(ServiceNotAvailableException(result.responseCode))
            }
        }
    }
}
