package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import ki0.t_2
import ni0.a_2
import u9.i_2
import u9.l_2
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.UserCanceledException

class PurchaseUpdateListener : l_2 {

    private val disposables = a_2()

    private var purchaseEmitter: t_2<List<i_2>>? = null

    fun setPurchaseEmitter(emitter: t_2<List<i_2>>) {

        with(purchaseEmitter) {
            if (this != null && !c()) {
                disposables.a()
            }
        }
        purchaseEmitter = emitter
        emitter.e(disposables)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<i_2>?,
    ) {
        // Updates arriving before any emitter is set are ignored.
        purchaseEmitter
            ?.run {
                // Nothing is reported to an emitter for which c() is true.
                if (c()) return

                when (billingResult.responseCode) {
                    // OK with null purchases is still an error, carrying the OK code; cancellation
                    // gets its own exception so callers can tell it from other failures.
                    BillingClient.BillingResponseCode.OK -> when {
                        purchases != null -> onSuccess(purchases)
                        else -> onError(PurchaseException(billingResult.responseCode))
                    }

                    BillingClient.BillingResponseCode.USER_CANCELED ->
                        onError(UserCanceledException())

                    else -> onError(
                        PurchaseException(billingResult.responseCode),
                    )
                }
            }
    }
}
