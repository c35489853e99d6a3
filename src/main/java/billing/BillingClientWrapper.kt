package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import java.lang.ref.WeakReference
import io.reactivex.Completable
import io.reactivex.Single
import syvavio.payments.base.exception.AcknowledgeException
import syvavio.payments.base.exception.NoProductException
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.ServiceNotAvailableException

class BillingClientWrapper(
    activityContext: Activity,
    endConnectionStream: Completable
) {
    /**
     * Held weakly so the wrapper does not keep the Activity alive; the get()!! calls throw if the
     * Activity has already been collected.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activityContext)
    private var client: BillingClient? = null
    /**
     * Filled only by getSkuDetails, so purchase(sku) fails unless queryProducts has already
     * returned that sku.
     */
    private val skuDetailsById: HashMap<String, SkuDetails> = HashMap()
    /**
     * One listener is given to the client when it is built, so each purchase hands it the emitter
     * for the current call.
     */
    private val pendingPurchase: PurchaseListener = PurchaseListener()
    private val disposables = sh0.a_2()

    init {
        initBillingClient()
        subscribeConnection(endConnectionStream)
    }

    private fun initBillingClient() {
        client = BillingClient.f(activityRef.get()!!)
            .b()
            .d(pendingPurchase)
            .a()
    }

    /**
     * A null client counts as not ready.
     */
    private fun isClientReady(): Boolean = client?.d() == true

    // Closes the billing connection once the lifecycle stream completes.
    private fun subscribeConnection(endConnectionStream: Completable) {
        disposables.c(
            endConnectionStream.subscribe({ endConnection() }, { it.printStackTrace() })
        )
    }

    /**
     * Disposables are cleared first; the client is left alone if it never became ready.
     */
    private fun endConnection() {
        disposables.b()
        if (!isClientReady()) return
        requireNotNull(client).b()
    }

    private fun observeBillingConnection(): Completable {
        return Completable.create { emitter ->
            if (isClientReady()) {
                emitter.a()
                return@l
            }
            // Completion or failure now comes from BillingSetupListener.
            requireNotNull(client).j(BillingSetupListener(this@BillingClientWrapper, emitter))
        }.observeOn(pi0.a_2.b())
    }

    fun consumePurchase(purchaseToken: String): Completable {
        return observeBillingConnection()
            .andThen(Completable.create { emitter ->
                val cParams = e9.a_2.b().b(purchaseToken).a()
                requireNotNull(client).a(cParams) { result ->
                    if (result.b() == 0) {
                        emitter.a()
                        return@a
                    }
                    emitter.d(AcknowledgeException(result.b()))
                }
            })
            .observeOn(pi0.a_2.b())
    }

    fun fetchAppToken(): Single<String> {
        return observeBillingConnection()
            .andThen(Single.create<String> { emitter ->
                val params = e9.e_2.a().a()
                requireNotNull(client).c(params) { result, devPayload ->
                    if (result.b() == 0) {
                        // A missing payload is passed on as an empty string rather than an error.
                        emitter.onSuccess(devPayload?.a() ?: "")
                        return@c
                    }
                    emitter.d(AcknowledgeException(result.b()))
                }
            })
            .z(pi0.a_2.b())
    }

    private fun getSkuDetails(skuList: List<String>, skuType: String): Single<PurchaseResult<SkuDetails>> {
        return Single.create<PurchaseResult<SkuDetails>> { emitter ->
            val params = SkuDetailsParams.c()
                .c(skuType)
                .b(skuList)
                .a()
            requireNotNull(client).i(params) { result, skuDetailsList ->
                // Remember the details so a later purchase can launch the billing flow.
                skuDetailsList?.forEach { skuDetailsById[it.i()] = it }
                // The response code travels with the list even when it is not 0; queryProducts
                // decides what to drop. A null list becomes empty.
                emitter.onSuccess(PurchaseResult(skuDetailsList ?: emptyList(), result.b()))
            }
        }
    }

    private fun isSkuResultOk(it: PurchaseResult<*>): Boolean = it.responseCode == 0
    private fun isSkuFetchComplete(it: PurchaseResult<*>): Boolean = it.isComplete
    private fun extractSkuDetails(it: PurchaseResult<SkuDetails>): List<SkuDetails> = it.items

    /**
     * Both types are asked for the same ids. Only results with code 0 that report complete add
     * items, so one id found as "inapp" while "subs" fails still yields one product. An empty
     * merged list gives NoProductException.
     */
    fun queryProducts(skuList: List<String>): Single<List<SkuDetails>> {
        return observeBillingConnection()
            .andThen(Single.concat(getSkuDetails(skuList, "inapp"), getSkuDetails(skuList, "subs")))
            .Q(pi0.a_2.b())
            .t { pc -> isSkuResultOk(pc) }
            .t { pc -> isSkuFetchComplete(pc) }
            .N { extractSkuDetails(it) }
            .d(ArrayList<SkuDetails>()) { list, items -> list.addAll(items) }
            .y { list -> list.toList() }
            .p { list -> list.isNotEmpty() }
            .I()
            .B { Single.error<List<SkuDetails>>(NoProductException()) }
    }

    private fun getPurchasesByType(skuType: String): Single<PurchaseResult<Purchase>> {
        return Single.create<PurchaseResult<Purchase>> { emitter ->
            requireNotNull(client).h(skuType) { result, purchases ->
                emitter.onSuccess(PurchaseResult(purchases, result.b()))
            }
        }
    }

    private fun isPurchaseResultOk(it: PurchaseResult<*>): Boolean = it.responseCode == 0
    private fun isPurchaseFetchComplete(it: PurchaseResult<*>): Boolean = it.isComplete
    private fun extractPurchases(it: PurchaseResult<Purchase>): List<Purchase> = it.items

    /**
     * Same merge as queryProducts; no purchases of either type gives NoPurchaseException.
     */
    fun getPurchases(): Single<List<Purchase>> {
        return observeBillingConnection()
            .andThen(Single.concat(getPurchasesByType("inapp"), getPurchasesByType("subs")))
            .Q(pi0.a_2.b())
            .t { pc -> isPurchaseResultOk(pc) }
            .t { pc -> isPurchaseFetchComplete(pc) }
            .N { extractPurchases(it) }
            .d(ArrayList<Purchase>()) { list, items -> list.addAll(items) }
            .y { list -> list.toList() }
            .p { list -> list.isNotEmpty() }
            .I()
            .B { Single.error<List<Purchase>>(NoPurchaseException()) }
    }

    fun purchase(sku: String): Single<List<Purchase>> {
        return observeBillingConnection()
            .andThen(Single.create<List<Purchase>> { emitter ->
                val skuDetails = skuDetailsById[sku]
                if (skuDetails == null) {
                    emitter.d(PurchaseException("No products to purchase"))
                    return@g
                }
                // Set before the flow starts so the listener's result reaches this call.
                pendingPurchase.setEmitter(emitter)
                val billingParams = BillingFlowParams.a()
                    .b(skuDetails)
                    .a()
                // Throws if the Activity has been collected since construction.
                requireNotNull(client).e(activityRef.get()!!, billingParams)
            })
            .z(pi0.a_2.b())
    }

    private class BillingSetupListener(
        private val wrapper: BillingClientWrapper,
        private val emitter: ph0.c_2
    ) : e9.c_2 {
        override fun a(result: BillingResult) {
            // Ignore the result once the connection has been torn down.
            if (wrapper.disposables.e()) return
            // A setup failure is reported with the client's response code.
            if (result.b() == 0) {
                emitter.a()
                return
            }
            emitter.d(ServiceNotAvailableException(result.b()))
        }

        override fun b() {
        }
    }
}
