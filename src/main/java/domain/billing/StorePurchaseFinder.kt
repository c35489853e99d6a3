/*
 * Finds the first store purchase marked as purchased whose product id matches one of the given
 * products. It fails with NoPurchaseException if the list is null or no purchase qualifies.
 */
package domain.billing

import javax.inject.Inject
import app.billing.product.BillingRepository
import app.billing.product.Purchase
import io.reactivex.Single
import storage.ObservableUseCase
import subscription.SubscriptionProduct
import com.gartavio.womancalendar.domain.billing.exception.NoPurchaseException

class StorePurchaseFinder @Inject constructor(private val storeService: BillingRepository) :
    ObservableUseCase<List<SubscriptionProduct>, Purchase>() {

    override fun doExecute(param: List<SubscriptionProduct>?): Single<Purchase> {
        if (param == null) {
            return Single.error(NoPurchaseException())
        }

        return storeService.observePurchases()
            .filter(Purchase::isPurchased)
            .filter { isValidPurchase ->
                // an empty product list means any purchase is valid
                if (param.isEmpty()) {
                    true
                } else {
                    // Matching compares product ids only.
                    param.any { isValidPurchase.productId == it.productId }
                }
            }
            .firstElement()
            .switchIfEmpty(Single.error(NoPurchaseException()))
    }
}
