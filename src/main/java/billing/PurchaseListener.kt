/*
 * Turns Play Billing purchase callbacks into the result of an RxJava Single: subscribe stores the
 * emitter and onPurchasesUpdated completes it. Updates arriving before subscribe, or after the
 * emitter is disposed, are dropped.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import com.android.billingclient.api.PurchasesUpdatedListener as PurchasesUpdatedCallback
import io.reactivex.SingleEmitter as ResultEmitter
import syvavio.payments.base.exception.PurchaseException
import syvavio.payments.base.exception.UserCanceledException

class PurchaseListener : PurchasesUpdatedCallback {
    private val disposables = DisposableBag()
    private var purchaseEmitter: ResultEmitter<List<Purchase>>? = null

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseEmitter?.let { emitter ->
            if (emitter.isDisposed()) {
                return
            }

            val code = billingResult.responseCode
            // USER_CANCELED becomes UserCanceledException; OK succeeds only with a non-null list,
            // so OK with null, like any other code, becomes PurchaseException carrying the code.
            when {
                code == BillingClient.BillingResponseCode.USER_CANCELED -> emitter.onError(UserCanceledException())
                code == BillingClient.BillingResponseCode.OK && purchases != null -> emitter.onSuccess(purchases)
                else -> emitter.onError(PurchaseException(code))
            }
        }
    }

    fun subscribe(purchaseEmitter: ResultEmitter<List<Purchase>>) {
        // Looks at the emitter being replaced and disposes the shared bag if that emitter is still
        // live.
        this.purchaseEmitter?.let {
            if (!it.isDisposed()) {
                disposables.dispose()
            }
        }

        this.purchaseEmitter = purchaseEmitter
        purchaseEmitter.setDisposable(disposables)
    }
}
