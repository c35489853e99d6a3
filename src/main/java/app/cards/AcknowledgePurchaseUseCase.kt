/*
 * Acknowledges a store purchase through the billing repository, and only when it is completed and
 * not yet acknowledged. A null purchase fails with ValidationException. A purchase that is not
 * completed fails with PurchasePendingException. An already acknowledged purchase completes
 * without any call to the store.
 */
package app.cards

import app.billing3.BillingRepository
import app.billing3.Purchase2
import app.common.CompletableUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import io.reactivex.Single
import syvavio.payments.base.exception.PurchasePendingException

open class AcknowledgePurchaseUseCase(
    private val storeService: BillingRepository
) : CompletableUseCase<Purchase2>() {

    override fun execute(param: Purchase2?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Failed to acknowledge purchase: purchase is null"))
        }
        // The second filter yields a Maybe; when it is empty, flatMapCompletable completes without
        // running.
        return Single.just(param)
            .filter { purchase -> purchase.isPurchased }
            .switchIfEmpty(Single.error<Purchase2>(PurchasePendingException()))
            .filter { purchase -> !purchase.isAcknowledged }
            .map { purchase -> purchase.token }
            .flatMapCompletable { token -> storeService.acknowledgePurchase(token) }
    }
}
