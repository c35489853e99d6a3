/*
 * Wraps a Play Billing client in RxJava types. Each public call first waits on
 * observeBillingConnection, then runs its request and moves results onto the io scheduler. Product
 * queries cache SkuDetails in skuDetailsById, and purchase reads that cache, so it needs an
 * earlier queryProducts that returned the same sku. Purchase results arrive through the shared
 * PurchaseUpdateListener, which is handed the emitter before the billing flow launches. The
 * connection ends when the stream passed to the constructor completes.
 */
package billing

import android.app.Activity
import app.billing.PurchaseUpdateListener
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.lang.ref.WeakReference
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import syvavio.payments.base.exception.AcknowledgeException
import com.gartavio.womancalendar.domain.billing.exception.NoProductException
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.ServiceNotAvailableException

class BillingClientWrapper(
    activityContext: Activity,
    endConnectionStream: Completable
) {
    /**
     * Held weakly so the wrapper does not keep the activity alive; both the builder and
     * launchBillingFlow dereference it with !!, so they throw if the activity is gone by then.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activityContext)
    private var client: BillingClient? = null
    /**
     * Keyed by sku id and filled by both inapp and subs queries; a later result for the same id
     * replaces the earlier entry.
     */
    private val skuDetailsById: HashMap<String, SkuDetails> = HashMap()
    /**
     * Registered as the client's purchases-updated listener; purchase hands it the emitter of the
     * current flow.
     */
    private val pendingPurchase: PurchaseUpdateListener = PurchaseUpdateListener()
    private val disposables = CompositeDisposable()

    /**
     * The client is built before the end stream is subscribed; if that stream completes
     * synchronously, endConnection runs during construction.
     */
    init {
        initBillingClient()
        subscribeConnection(endConnectionStream)
    }

    private fun initBillingClient() {
        client = BillingClient.newBuilder(activityRef.get()!!)
            .enablePendingPurchases()
            .setListener(pendingPurchase)
            .build()
    }

    /**
     * False both when the client is null and when it is not connected.
     */
    private fun isClientReady(): Boolean = client?.isReady == true

    // Closes the billing connection once the lifecycle stream completes.
    private fun subscribeConnection(endConnectionStream: Completable) {
        disposables.add(
            endConnectionStream.subscribe({ endConnection() }, { it.printStackTrace() })
        )
    }

    /**
     * Clearing drops the lifecycle subscription, and endConnection is called only on a ready
     * client.
     */
    private fun endConnection() {
        disposables.clear()
        if (!isClientReady()) return
        requireNotNull(client).endConnection()
    }

    /**
     * The check runs on each subscription: it completes at once when ready, otherwise it starts a
     * connection and BillingSetupListener completes on code 0 or fails with
     * ServiceNotAvailableException.
     */
    private fun observeBillingConnection(): Completable {
        return Completable.create { emitter ->
            if (isClientReady()) {
                emitter.onComplete()
                return@create
            }
            requireNotNull(client).startConnection(BillingSetupListener(this@BillingClientWrapper, emitter))
        }.observeOn(Schedulers.io())
    }

    /**
     * Acknowledges rather than consumes the token; response code 0 completes, and any other code
     * fails with AcknowledgeException carrying that code.
     */
    fun consumePurchase(purchaseToken: String): Completable {
        return observeBillingConnection()
            .andThen(Completable.create { emitter ->
                val cParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                requireNotNull(client).acknowledgePurchase(cParams) { result ->
                    if (result.responseCode == 0) {
                        emitter.onComplete()
                        return@acknowledgePurchase
                    }
                    emitter.onError(AcknowledgeException(result.responseCode))
                }
            })
            .observeOn(Schedulers.io())
    }

    /**
     * Emits the billing config's country code, or an empty string when the config is null; a
     * non-zero code fails with AcknowledgeException.
     */
    fun fetchAppToken(): Single<String> {
        return observeBillingConnection()
            .andThen(Single.create<String> { emitter ->
                val params = GetBillingConfigParams.newBuilder().build()
                requireNotNull(client).getBillingConfigAsync(params) { result, devPayload ->
                    if (result.responseCode == 0) {
                        emitter.onSuccess(devPayload?.countryCode ?: "")
                        return@getBillingConfigAsync
                    }
                    emitter.onError(AcknowledgeException(result.responseCode))
                }
            })
            .observeOn(Schedulers.io())
    }

    /**
     * Succeeds even on a failing response code, so callers can filter by code; a null list becomes
     * an empty one.
     */
    private fun getSkuDetails(skuList: List<String>, skuType: String): Single<PurchaseResult<SkuDetails>> {
        return Single.create<PurchaseResult<SkuDetails>> { emitter ->
            val params = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skuList)
                .build()
            requireNotNull(client).querySkuDetailsAsync(params) { result, skuDetailsList ->
                // Remember the details so a later purchase can launch the billing flow.
                skuDetailsList?.forEach { skuDetailsById[it.sku] = it }
                emitter.onSuccess(PurchaseResult(skuDetailsList ?: emptyList(), result.responseCode))
            }
        }
    }

    private fun isSkuResultOk(it: PurchaseResult<*>): Boolean = it.responseCode == 0
    private fun isSkuFetchComplete(it: PurchaseResult<*>): Boolean = it.hasItems()
    private fun extractSkuDetails(it: PurchaseResult<SkuDetails>): List<SkuDetails> = it.items

    /**
     * Concat runs the inapp query, then the subs query. Results with a non-zero code or no items
     * are dropped and the rest merged in order. For example, inapp returns 2 items with code 0 and
     * subs fails, giving a list of 2. If both are dropped, the empty list fails the last filter
     * and toSingle errors. onErrorResumeNext turns that, and any other error including a
     * connection failure, into NoProductException.
     */
    fun queryProducts(skuList: List<String>): Single<List<SkuDetails>> {
        return observeBillingConnection()
            .andThen(Single.concat(getSkuDetails(skuList, "inapp"), getSkuDetails(skuList, "subs")))
            .observeOn(Schedulers.io())
            .filter { pc -> isSkuResultOk(pc) }
            .filter { pc -> isSkuFetchComplete(pc) }
            .map { extractSkuDetails(it) }
            .collectInto(ArrayList<SkuDetails>()) { list, items -> list.addAll(items) }
            .map { list -> list.toList() }
            .filter { list -> list.isNotEmpty() }
            .toSingle()
            .onErrorResumeNext { Single.error<List<SkuDetails>>(NoProductException()) }
    }

    /**
     * Succeeds with whatever the callback passes, whatever the response code.
     */
    private fun getPurchasesByType(skuType: String): Single<PurchaseResult<Purchase>> {
        return Single.create<PurchaseResult<Purchase>> { emitter ->
            requireNotNull(client).queryPurchasesAsync(skuType) { result, purchases ->
                emitter.onSuccess(PurchaseResult(purchases, result.responseCode))
            }
        }
    }

    private fun isPurchaseResultOk(it: PurchaseResult<*>): Boolean = it.responseCode == 0
    private fun isPurchaseFetchComplete(it: PurchaseResult<*>): Boolean = it.hasItems()
    private fun extractPurchases(it: PurchaseResult<Purchase>): List<Purchase> = it.items

    /**
     * Same pipeline as queryProducts, so owning nothing yields NoPurchaseException rather than an
     * empty list.
     */
    fun getPurchases(): Single<List<Purchase>> {
        return observeBillingConnection()
            .andThen(Single.concat(getPurchasesByType("inapp"), getPurchasesByType("subs")))
            .observeOn(Schedulers.io())
            .filter { pc -> isPurchaseResultOk(pc) }
            .filter { pc -> isPurchaseFetchComplete(pc) }
            .map { extractPurchases(it) }
            .collectInto(ArrayList<Purchase>()) { list, items -> list.addAll(items) }
            .map { list -> list.toList() }
            .filter { list -> list.isNotEmpty() }
            .toSingle()
            .onErrorResumeNext { Single.error<List<Purchase>>(NoPurchaseException()) }
    }

    /**
     * Fails with PurchaseException when the sku was never cached. The emitter is set on the
     * listener before the flow launches, so the listener can complete this Single.
     */
    fun purchase(sku: String): Single<List<Purchase>> {
        return observeBillingConnection()
            .andThen(Single.create<List<Purchase>> { emitter ->
                val skuDetails = skuDetailsById[sku]
                if (skuDetails == null) {
                    emitter.onError(PurchaseException("No products to purchase"))
                    return@create
                }
                pendingPurchase.setPurchaseEmitter(emitter)
                val billingParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build()
                requireNotNull(client).launchBillingFlow(activityRef.get()!!, billingParams)
            })
            .observeOn(Schedulers.io())
    }

    /**
     * Bridges one startConnection call to one CompletableEmitter, holding the wrapper to read its
     * disposables.
     */
    private class BillingSetupListener(
        private val wrapper: BillingClientWrapper,
        private val emitter: CompletableEmitter
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            // Ignore the result once the connection has been torn down.
            if (wrapper.disposables.isDisposed) return
            if (result.responseCode == 0) {
                emitter.onComplete()
                return
            }
            emitter.onError(ServiceNotAvailableException(result.responseCode))
        }

        override fun onBillingServiceDisconnected() {
        }
    }
}
