/*
 * Bridges Play Billing's purchase update callback to an Rx SingleEmitter registered before a
 * purchase flow. Each update resolves the current emitter once, with a purchase list or an error
 * derived from the response code. Updates that arrive with no emitter set, or after the emitter is
 * disposed, are ignored.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.UserCanceledException

class PurchaseUpdateListener : PurchasesUpdatedListener {

    private val disposables = CompositeDisposable()

    private var purchaseEmitter: SingleEmitter<List<Purchase>>? = null

    fun setPurchaseEmitter(emitter: SingleEmitter<List<Purchase>>) {

        // If a still-active emitter is being replaced, the shared disposables are cleared first.
        // The new emitter then takes ownership of the same composite.
        with(purchaseEmitter) {
            if (this != null && !isDisposed) {
                disposables.clear()
            }
        }
        purchaseEmitter = emitter
        emitter.setDisposable(disposables)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        purchaseEmitter
            ?.run {
                // Nothing is reported to an emitter that is already disposed.
                if (isDisposed) return

                // OK with a null purchase list still fails, with a PurchaseException carrying the
                // OK code. A user cancel maps to UserCanceledException, and every other code is
                // wrapped in PurchaseException.
                when (billingResult.responseCode) {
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
