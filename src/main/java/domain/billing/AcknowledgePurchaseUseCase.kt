/*
 * Acknowledges a completed store purchase through the billing repository. It fails for a null
 * purchase or one that is not yet purchased, and does nothing when the purchase is already
 * acknowledged.
 */
package domain.billing

import app.billing.product.BillingRepository
import javax.inject.Inject
import app.billing.product.Purchase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.Single
import storage.CompletableUseCase
import syvavio.payments.base.exception.PurchasePendingException

open class AcknowledgePurchaseUseCase @Inject constructor(
    private val storeService: BillingRepository
) : CompletableUseCase<Purchase?>() {

    override fun doExecute(param: Purchase?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Failed to acknowledge purchase: inAppPurchase is null"))
        }
        // The filters turn the chain into a Maybe. An unpurchased purchase becomes
        // PurchasePendingException. An already acknowledged one empties the Maybe, so the
        // Completable finishes without calling acknowledgePurchase.
        return Single.just(param)
            .filter { purchase -> purchase.isPurchased }
            .switchIfEmpty(Single.error<Purchase>(PurchasePendingException()))
            .filter { purchase -> !purchase.isAcknowledged }
            .map { purchase -> purchase.token }
            .flatMapCompletable { token -> storeService.acknowledgePurchase(token) }
    }
}
