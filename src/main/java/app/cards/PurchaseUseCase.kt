/*
 * Passes the given store and product id to the billing repository's cancelPurchase and returns its
 * Completable.
 */
package app.cards

import app.billing2.BillingRepository
import app.billing2.PurchaseStore
import app.common.CompletableUseCase
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable

class PurchaseUseCase(private val billingService: BillingRepository) :
    CompletableUseCase<PurchaseUseCase.Param>() {
    /**
     * A null param yields an error Completable with "Invalid param" and never reaches the
     * repository.
     */
    override fun execute(param: Param?): Completable = param?.let {
        billingService.cancelPurchase(it.purchaseStore, it.productId)
    } ?: Completable.error(ValidationException("Invalid param"))

    data class Param(val purchaseStore: PurchaseStore, val productId: String)
}
