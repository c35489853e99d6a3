/*
 * Starts a purchase by passing the chosen store and product id to the entitlement repository's
 * acknowledgePurchase. A null param fails at once with ValidationException instead of reaching the
 * repository.
 */
package domain.billing

import com.gartavio.womancalendar.domain.common.exception.ValidationException
import io.reactivex.Completable
import storage.CompletableUseCase
import subscription.EntitlementRepository
import subscription.PurchaseStore

class StartPurchaseUseCase(
    private val billingService: EntitlementRepository
) : CompletableUseCase<StartPurchaseUseCase.Param?>() {

    protected override fun doExecute(param: Param?): Completable {
        if (param == null) {
            return Completable.error(ValidationException("Invalid param"))
        }
        return billingService.acknowledgePurchase(param.purchaseStore, param.productId)
    }

    data class Param(
        val purchaseStore: PurchaseStore,
        val productId: String
    )

}
